/*
 * Hosts the navigation drawer as a fragment whose content is built by an inner AuthViewController
 * subclass. That subclass inflates drawer_layout under the vendor's drawer theme and gets its view
 * holders from the vendor factory. On create, the fragment registers itself for back presses by
 * forwarding an event through its performer. On a back press, it offers the event to each view
 * holder that is an OnBackPressedListener, stopping at the first one that handles it.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.ui.auth.AuthViewController;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public class DrawerFragment extends ViewControllerFragment implements OnBackPressedListener {

    @Override protected AuthViewControllerImpl getViewController() {
        // The cast holds because newViewController always returns AuthViewControllerImpl.
        return (AuthViewControllerImpl) super.getViewController();
    }

    @Override protected DetailsViewController newViewController() {
        return new AuthViewControllerImpl();
    }

    @Override protected int getActionBarTitleId() {
        return 0;
    }

    @Override public void onAttach(Activity activity) {
        // Only activities that implement UIEventListener receive the events this fragment's
        // performer forwards.
        if (activity instanceof UIEventListener) {
            getPerformer().addListener((UIEventListener) activity);
        }
        super.onAttach(activity);
    }

    @Override public boolean onBackPressed() {
        for (GenericViewHolder holder : getViewController().getViewHolders()) {
            // The first holder that reports handling the press ends the loop; if none does, the
            // press is left to the activity.
            if (holder instanceof OnBackPressedListener && ((OnBackPressedListener) holder).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPerformer().forwardEvent(this, new RegisterBackPressListenerEvent(this));
    }

    private class AuthViewControllerImpl extends AuthViewController {

        public AuthViewControllerImpl() {
            // getActivity() returns null when the fragment is not attached, so the controller must
            // be created after attachment.
            super(DrawerFragment.this.getActivity());
        }

        @Override protected View doCreateView(Context context) {
            // Wraps the context so that every drawer view is inflated with the vendor's drawer
            // theme.
            return super.doCreateView(new ContextThemeWrapper(context, getApp().getVendorFactory().getDrawerThemeId()));
        }

        @Override protected int getLayoutId() {
            return R.layout.drawer_layout;
        }

        @Override public GenericViewHolder[] getViewHolders() {
            return super.getViewHolders();
        }

        @Override protected GenericViewHolder[] newViewHolders(View rootView) {
            return getApp().getVendorFactory().newDrawerViewHolders(DrawerFragment.this.getActivity(), rootView, this);
        }

        /**
         * Starting a login does nothing in the drawer; the status holders react to the auth
         * actions instead.
         */
        @Override protected void onLoginStart(CredentialsTO credentials) {
        }

        /**
         * Hidden drawer content takes no layout space.
         */
        @Override public int getHideVisibility() {
            return View.GONE;
        }
    }
}
