/*
 * Shows a dashboard of buttons, each of which opens its own list or account screen inside this
 * activity's fragment stack, with the dashboard fragment as the stack's default root. While the
 * dashboard is resumed it listens for application state changes and re-locks the buttons from
 * whether login info is filled. A click on an unlocked button pushes a freshly built fragment onto
 * the activity's stack manager, while a click on a locked one only shows a "page not available"
 * message. Each push and each return to the root also resets the app-wide button state through the
 * activity helper.
 */
package com.fenvetro.dxmarket.client.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.account.AccountDispatcherFragment;
import com.fenvetro.dxmarket.client.ui.generic.DefaultFragmentStackManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.base.BaseActionBarActivity;
import com.fenvetro.dxmarket.client.ui.news.NewsListFragment;
import com.fenvetro.dxmarket.client.ui.order.OrderListFragment;
import com.fenvetro.dxmarket.client.ui.position.PositionListFragment;
import com.fenvetro.dxmarket.client.ui.quote.QuoteListFragment;
import com.fenvetro.dxmarket.library.R;

public class DashboardActivity extends BaseActionBarActivity {
    /**
     * Built during field initialisation with this activity as owner; the click listeners reach
     * this private field directly to push fragments.
     */
    private DefaultFragmentStackManager stackManager = new DashboardFragmentStackManager(this);

    @Override
    protected int getActivityLayoutId() {
        return R.layout.dashboard_main;
    }

    @Override
    protected StackManager getStackManager() {
        return stackManager;
    }

    public static class DashboardFragment extends GenericFragment {
        private DashboardButton btnQuotes;
        private DashboardButton btnPositions;
        private DashboardButton btnOrders;
        private DashboardButton btnNews;
        private DashboardButton btnAlarms;
        private DashboardButton btnAccounts;

        /**
         * Kept in a field so the very same instance added in onResume can be removed in onPause.
         */
        private ApplicationStateListener listener = new ApplicationStateListener() {
            @Override
            public void stateChanged(int oldState, int newState) {
                updateState();
            }
        };

        /**
         * Locks follow login: when login info is not filled, notLoggedIn is true and the gated
         * buttons lock.
         */
        private void updateState() {
            switchState(!getApp().getLoginInfo().isFilled());
        }

        /**
         * Quotes is always unlocked and alarms always locked; accounts, news, positions and orders
         * follow notLoggedIn. Each button is null-checked because findViewById returns null when
         * the layout lacks that id.
         */
        private void switchState(boolean notLoggedIn) {
            if (btnQuotes != null) {
                btnQuotes.setLocked(false);
            }
            if (btnAccounts != null) {
                btnAccounts.setLocked(notLoggedIn);
            }
            if (btnAlarms != null) {
                btnAlarms.setLocked(true);
            }
            if (btnNews != null) {
                btnNews.setLocked(notLoggedIn);
            }
            if (btnPositions != null) {
                btnPositions.setLocked(notLoggedIn);
            }
            if (btnOrders != null) {
                btnOrders.setLocked(notLoggedIn);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View frag = inflater.inflate(R.layout.dashboard_layout, null);
            btnQuotes = (DashboardButton)frag.findViewById(R.id.dashboard_button_quotes);
            btnPositions = (DashboardButton)frag.findViewById(R.id.dashboard_button_positions);
            btnOrders = (DashboardButton)frag.findViewById(R.id.dashboard_button_orders);
            btnAccounts = (DashboardButton)frag.findViewById(R.id.dashboard_button_accounts);
            btnAlarms = (DashboardButton)frag.findViewById(R.id.dashboard_button_alarms);
            btnNews = (DashboardButton)frag.findViewById(R.id.dashboard_button_news);

            
            // Assumes this fragment is hosted by a DashboardActivity; any other host makes this
            // cast throw ClassCastException.
            final DashboardActivity activity = (DashboardActivity) getActivity();
            
            // Each listener builds a new fragment instance per click, so repeated clicks never
            // share a fragment.
            btnQuotes
                    .setOnClickListener(new DashboardButtonClickListener(activity, btnQuotes) {
                        @Override
                        protected GenericFragment newFragment() {
                            return new QuoteListFragment();
                        }
                    });
            
            btnPositions
                    .setOnClickListener(new DashboardButtonClickListener(activity, btnPositions) {
                        @Override
                        protected GenericFragment newFragment() {
                            return new PositionListFragment();
                        }

                    });
            
            btnOrders
                    .setOnClickListener(new DashboardButtonClickListener(activity, btnOrders) {
                        @Override
                        protected GenericFragment newFragment() {
                            return new OrderListFragment();
                        }
                    });
            
            btnNews
                    .setOnClickListener(new DashboardButtonClickListener(activity, btnNews) {
                        @Override
                        protected GenericFragment newFragment() {
                            return new NewsListFragment();
                        }
                    });
            
            btnAccounts
                    .setOnClickListener(new DashboardButtonClickListener(activity, btnAccounts) {
                        @Override
                        protected GenericFragment newFragment() {
                            return new AccountDispatcherFragment();
                        }
                    });

            return frag;
        }


        @Override
        public void onPause() {
            super.onPause();

            // Stops lock updates while paused; onResume adds the listener back.
            getApp().getState().removeStateListener(listener);
        }

        @Override
        public void onResume() {
            super.onResume();

            DashboardActivity activity = (DashboardActivity) getActivity();

            // Restores the dashboard look of the action bar on every resume: options refreshed
            // later, no title, logo shown.
            activity.getActivityHelper().invalidateOptionsLater();
            activity.setTitle(null);
            activity.getActionBarHelper().setDisplayUseLogoEnabled(true);

            // Registering first and then calling updateState applies any login change that
            // happened while paused.
            getApp().getState().addStateListener(listener);
            updateState();
        }

        /**
         * Non-static so onClick can use the enclosing fragment's getApp and getActivity.
         */
        private abstract class DashboardButtonClickListener implements View.OnClickListener {
            private final DashboardActivity mDashboardActivity;
            private final DashboardButton mButton;

            public DashboardButtonClickListener(final DashboardActivity dashboardActivity,
                                                final DashboardButton button) {
                mDashboardActivity = dashboardActivity;
                mButton = button;
            }

            @Override
            public void onClick(View v) {
                // The lock is read at click time, so it reflects the latest switchState call.
                if (mButton.isLocked()) {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity())
                            .showMessage(R.string.message_page_not_available);
                } else
                    mDashboardActivity.stackManager.put(mDashboardActivity.getActivityHelper().listenTo(newFragment()));
            }

            /**
             * Called only when the button is unlocked; the result is wrapped by the activity
             * helper's listenTo before being put on the stack.
             */
            protected abstract GenericFragment newFragment();
        }

        /**
         * No title resource, content views or progress views are declared for this fragment.
         */
        @Override
        protected int getActionBarTitleId() {
            return 0;
        }

        @Override
        protected int[] getContentViewIds() {
            return new int[0];
        }

        @Override
        protected int[] getProgressViewIds() {
            return new int[0];
        }

        @Override
        protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return null;
        }
    }

    /**
     * Stack manager whose root is a DashboardFragment and which resets the app-wide button state
     * around navigation.
     */
    private class DashboardFragmentStackManager extends DefaultFragmentStackManager {
        public DashboardFragmentStackManager(AbstractActionBarActivity<?> activity) {
            super(activity);
        }

        @Override
        protected GenericFragment newDefaultFragment() {
            return new DashboardFragment();
        }

        @Override
        public void put(GenericFragment fragment) {
            // The reset runs after the new fragment has been pushed.
            super.put(fragment);

            DashboardActivity.this.getActivityHelper().resetAppWideButtonState();
        }

        @Override
        public void showRoot() {
            // Here the reset runs before the stack goes back to its root fragment.
            DashboardActivity.this.getActivityHelper().resetAppWideButtonState();
            super.showRoot();
        }
    }
}
