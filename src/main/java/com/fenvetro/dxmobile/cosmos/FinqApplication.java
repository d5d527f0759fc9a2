/*
 * Brand-specific application subclass that supplies resource, sign-up data, currency and link
 * providers. The three instance providers are created lazily on their first getter call and then
 * reused, while the currencies object is one static instance shared by every FinqApplication.
 */
package com.fenvetro.dxmobile.cosmos;

import com.fenvetro.dxmarket.client.link.LinksProvider;
import com.fenvetro.dxmobile.cosmos.common.util.CurrenciesImpl;
import com.fenvetro.dxmobile.cosmos.common.util.interfaces.Currencies;
import com.fenvetro.dxmobile.cosmos.helpers.BrandResourceProvider;
import com.fenvetro.dxmobile.cosmos.helpers.BrandSignUpDataProvider;
import com.fenvetro.dxmobile.cosmos.helpers.FinqSignUpDataProvider;
import com.fenvetro.dxmobile.cosmos.helpers.impl.BaseBrandResourceProvider;
import com.fenvetro.dxmobile.cosmos.link.CosmosLinksProvider;

public class FinqApplication extends CosmosApplication {

    private static final Currencies currencies = new CurrenciesImpl();

    private BaseBrandResourceProvider resourceProvider;
    private FinqSignUpDataProvider signUpDataProvider;

    private LinksProvider linksProvider;

    @Override
    public BrandResourceProvider getBrandResourceProvider() {
        // Creates the provider on the first call and returns that same instance on every later
        // call; the next two getters follow the same pattern.
        return resourceProvider == null ? resourceProvider = new BaseBrandResourceProvider(this) : resourceProvider;
    }

    @Override
    public BrandSignUpDataProvider getBrandSignUpDataProvider() {
        return signUpDataProvider == null ? signUpDataProvider = new FinqSignUpDataProvider() : signUpDataProvider;
    }

    @Override
    public Currencies getCurrencies() {
        return currencies;
    }

    @Override
    public LinksProvider getLinksProvider() {
        return linksProvider == null ? linksProvider = new CosmosLinksProvider((this)) : linksProvider;
    }
}
