/*
 * Fragment host for the elective-professional description page, supplying an
 * ElectiveProfessionalDescViewController made from its context and the matching action-bar title
 * string resource.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class ElectiveProfessionalDescFragment extends ViewControllerFragment {
    @Override
    protected ViewController newViewController() {
        return new ElectiveProfessionalDescViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.elective_professional_desc_title;
    }
}
