/*
 * Shows a company picker during short sign-up when the server response lists companies, and writes
 * the user's pick into the shared sign-up data. The holder hides its container when it is built.
 * Each setDataFromObject call then either hides it again for an empty list or rebuilds the picker
 * from scratch, so repeated updates replace the views rather than stack them. The spinner's
 * adapter and listener are recreated on every rebuild. Selections are stored on the sign-up object
 * of the ShortSignUpDataHolder, which other sign-up steps share.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.shorts.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.ShortSignUpDataHolder;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class CompanyViewHolder extends GenericViewHolder<SignUpCompanyResponse> {
    private final ViewGroup container;
    private PopupListAdapter<CompanyTO> companiesSpinnerAdapter;
    private Spinner companiesSpinner;

    public CompanyViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        // Null when the view has no company container; every method that touches it checks for
        // that first.
        container = (ViewGroup) view.findViewById(ViewIds.company_container);
        hideContainer();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private ShortSignUpDataHolder getDataHolder() {
        return getDataHolder(ShortSignUpDataHolder.class);
    }

    @Override
    protected SignUpCompanyResponse getObjectFromUpdate(Object value) {
        // An update value of any other type maps to null.
        return value instanceof SignUpCompanyResponse ? (SignUpCompanyResponse) value : null;
    }

    @Override
    public void setDataFromObject(SignUpCompanyResponse response) {
        // Without a container there is nothing to show, so the update is ignored.
        if (!containerExist()) {
            return;
        }

        // An empty company list means this step does not apply, so the container is hidden even if
        // an earlier update showed it.
        if (!layoutVisible(response)) {
            hideContainer();
            return;
        }

        handlerResponse(response);
    }

    private boolean containerExist() {
        return container != null;
    }

    private boolean layoutVisible(SignUpCompanyResponse responce) {
        return !responce.getCompanyList().isEmpty();
    }

    private void hideContainer() {
        if (containerExist()) {
            container.setVisibility(View.GONE);
        }
    }

    private void showContainer() {
        if (containerExist()) {
            container.setVisibility(View.VISIBLE);
        }
    }

    private void handlerResponse(SignUpCompanyResponse response) {
        showContainer();
        initLayout(response);
    }

    private void initLayout(SignUpCompanyResponse response) {
        // Clearing first keeps a second response from adding a second spinner beside the first.
        container.removeAllViews();

        // Because a root is passed, inflate attaches the layout to the container and returns the
        // container itself, so the lookup below searches the container.
        View companyLayout = LayoutInflater.from(container.getContext()).inflate(LayoutIds.company_select_layout, container);
        companiesSpinner = (Spinner) companyLayout.findViewById(ViewIds.sign_up_account_company_spinner);
        applyContent(response);
    }

    private void applyContent(SignUpCompanyResponse response) {
        companiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // The adapter field is read when the callback runs, so it sees the adapter
                // assigned further down.
                CompanyTO company = companiesSpinnerAdapter.getItem(position);
                getDataHolder().getSignUpTO().setCompany(company);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        companiesSpinnerAdapter = new PopupListAdapter<CompanyTO>(getContext(), response.getCompanyList()) {
            @Override
            protected String getItemTitle(CompanyTO company) {
                return company.getCompanyName();
            }
        };

        companiesSpinner.setAdapter(companiesSpinnerAdapter);
        // Preselects the default company so that it shows first.
        companiesSpinner.setSelection(determineDefaultPosition(response));
        // A single company cannot be changed, so the spinner is shown but locked.
        companiesSpinner.setEnabled(response.getCompanyList().size() > 1);
    }

    /**
     * Finds the list index whose company id equals the default company's id and falls back to 0.
     * For example, companies with ids 5 and 9 and a default of 9 give 1, while a default of 7
     * gives 0.
     */
    private int determineDefaultPosition(SignUpCompanyResponse response) {
        CompanyTO defaultCompany = response.getDefaultCompany();
        for (int i=0; i<response.getCompanyList().size(); i++) {
            Object obj = response.getCompanyList().get(i);
            if (obj instanceof CompanyTO && defaultCompany.getCompanyId() == ((CompanyTO) obj).getCompanyId()) {
                return i;
            }
        }
        return 0;
    }
}
