/*
 * Robolectric tests for CosmosDeepLinkingModel and CosmosDeepLinkingUtils. A model is built from a
 * Uri or from an Intent; prepareIntent then writes a nested "deep_link_bundle" plus flags into a
 * blank Intent, and getLinkTypeFromExtras reads the link type back from those extras.
 * prepareAfterLoginIntent rebuilds the extras once login is done. The utility tests cover how
 * chart periods and order types are parsed from link values.
 */
package com.fenvetro.dxmobile.cosmos.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel.LinkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.StringResourceIds;

/**
 * Deep links: the type named by the host of a finq: link or by the "path" query of another link,
 * the extras a screen reads back, the forced live platform and the login flag, and the value rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CosmosDeepLinkingTest {
    /**
     * The runtime application is passed to every model and utility call.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A model is built from the parsed link and fills a blank Intent, so the returned extras are
     * what a target screen would receive.
     */
    private Bundle extrasOf(String link) {
        Intent intent = new Intent();
        new CosmosDeepLinkingModel(app, Uri.parse(link)).prepareIntent(intent);
        return intent.getExtras();
    }

    @Test
    public void theLinksTypeAndParametersReachTheExtras() {
        // The host names the link type and the query carries the trade parameters.
        Bundle extras = extrasOf("finq://order_entry?symbol=EURUSD&side=buy&quantity=2");
        Bundle link = extras.getBundle("deep_link_bundle");
        assertEquals(LinkType.TRADE, CosmosDeepLinkingModel.getLinkTypeFromExtras(extras));
        assertEquals("EURUSD", link.getString("symbol"));
        assertEquals("buy", link.getString("side"));
        // Parameters absent from the link read back as empty strings rather than null, as with sl
        // and platform here.
        assertEquals("", link.getString("sl"));
        assertEquals("", link.getString("platform"));
        // The link text is kept verbatim beside the parsed values.
        assertEquals("finq://order_entry?symbol=EURUSD&side=buy&quantity=2", link.getString("deep_link_data_original_copy"));
        // A model built from a Uri marks the extras as logged in.
        assertTrue(extras.getBoolean(CosmosDeepLinkingModel.LOGGED_IN_KEY));

        // another scheme names the type in the path query
        assertEquals(LinkType.DEPOSIT, CosmosDeepLinkingModel.getLinkTypeFromExtras(extrasOf("https://finq.com/app?path=deposit")));
        // An unknown host yields UNRECOGNIZED; null comes only from extras that lack the link data
        // entirely.
        assertEquals(LinkType.UNRECOGNIZED, CosmosDeepLinkingModel.getLinkTypeFromExtras(extrasOf("finq://nowhere")));
        assertNull(CosmosDeepLinkingModel.getLinkTypeFromExtras(new Bundle()));
    }

    @Test
    public void cardVerificationAsksForLoginUntilLoggedIn() {
        // This card-verification link carries no query at all.
        Bundle extras = extrasOf("finq://ccverify");
        Bundle link = extras.getBundle("deep_link_bundle");
        // The platform is forced to live and a login flag is set, even though the link names
        // neither.
        assertEquals("live", link.getString("platform"));
        assertTrue(link.getBoolean("login_reqired"));

        // Object.class serves as the target class; the result is marked logged in, drops the login
        // flag and keeps the forced platform.
        Intent after = CosmosDeepLinkingModel.prepareAfterLoginIntent(Object.class, app, extras);
        assertTrue(after.getBooleanExtra(CosmosDeepLinkingModel.LOGGED_IN_KEY, false));
        assertFalse(after.getBundleExtra("deep_link_bundle").containsKey("login_reqired"));
        assertEquals("live", after.getBundleExtra("deep_link_bundle").getString("platform"));
    }

    @Test
    public void aLinkFromAnIntentNeedsTheAppsSchemeAndThePushLinkWins() {
        // The data Uri names orders while the url extra names withdrawal; shortcut_source is an
        // int extra.
        Intent feed = new Intent(Intent.ACTION_VIEW, Uri.parse("finq://orders"))
                .putExtra("url", "finq://withdrawal").putExtra("shortcut_source", 7);
        Intent prepared = new Intent();
        // When the third argument is false, the prepared intent gets no logged-in extra at all.
        new CosmosDeepLinkingModel(app, feed, false).prepareIntent(prepared);
        Bundle link = prepared.getBundleExtra("deep_link_bundle");
        // host_id is withdrawal's resource id, so the url extra is taken over the data Uri.
        assertEquals(StringResourceIds.deep_link_withdrawal, link.getInt("host_id"));
        // shortcut_source is copied into the link bundle as an int.
        assertEquals(7, link.getInt("shortcut_source"));
        assertFalse(prepared.hasExtra(CosmosDeepLinkingModel.LOGGED_IN_KEY));

        // an https push link is not the app's scheme, and without extras the data Uri is still read
        Intent other = new Intent().putExtra("url", "https://finq.com/app?path=orders");
        // The url extra uses https rather than the app's scheme, so no extras are created.
        assertNull(new CosmosDeepLinkingModel(app, other, true).createIntentExtras());
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("finq://orders"));
        // With no url extra, the data Uri's host decides host_id.
        assertEquals(StringResourceIds.deep_link_orders,
                new CosmosDeepLinkingModel(app, bare, true).createIntentExtras().getInt("host_id"));
    }

    @Test
    public void chartPeriodMatchesExactlyOrderTypeIgnoresCase() {
        // Chart periods match only the exact lower-case name; upper case and null both give null.
        assertEquals(ChartAggregationPeriodEnum.HOUR4, CosmosDeepLinkingUtils.getChartPeriod(app, "hour4"));
        assertNull(CosmosDeepLinkingUtils.getChartPeriod(app, "HOUR4"));
        assertNull(CosmosDeepLinkingUtils.getChartPeriod(app, null));
        // Order types ignore case: STOP gives 2, limit gives 1, and an unknown value falls back to
        // 0.
        assertEquals(2, CosmosDeepLinkingUtils.getOrderType(app, "STOP"));
        assertEquals(1, CosmosDeepLinkingUtils.getOrderType(app, "limit"));
        assertEquals(0, CosmosDeepLinkingUtils.getOrderType(app, "bogus"));
    }
}
