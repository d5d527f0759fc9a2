/*
 * Embeds a live chat window in a details screen. On a network connect, a free-form request to
 * "/dxmobile/securityServiceCall" is sent, and its body supplies the visitor email. For MARKETSX
 * account-level users, a CheckLiveChatGroupEvent first asks whether the premium group is active.
 * Then openFragment puts a ChatWindowFragment, with the classic or premium group id, into the
 * container. The chatWindowFragment field ties the steps together: createView clears it,
 * onNetworkConnected does nothing once it is set, and onDestroy hands it a result. Both listeners
 * share LiveChatActionsListener, which shows and hides the loading indication.
 */
package com.fenvetro.dxmobile.cosmos.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.livechat.LiveChatResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.CheckLiveChatGroupEvent;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelEnum;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.livechatinc.inappchat.ChatWindowFragment;

import app.resources.ViewIds;
import app.resources.ResourceIntegers;
import app.resources.LayoutIds;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveChatViewController extends DetailsViewController {

    /**
     * Key names of the extra parameters map given to the chat window; the MARKETSX value is sent
     * only for that account level.
     */
    private static final String CUSTOMER_ID_KEY = "customerId";
    private static final String ACCOUNT_LEVEL_KEY = "accountLevel";
    private static final String ACCOUNT_LEVEL_MARKETSX = "MARKETSX";

    private final AbstractActionBarActivity activity;
    /**
     * The chat container is the one content view id, returned by getContentViewIds and replaced by
     * the chat fragment in openFragment.
     */
    private final int[] contentIds = new int[] {
        ViewIds.live_chat_fragment_container
    };

    private DefaultIndicationManagerImpl indicationManager;
    private ChatWindowFragment chatWindowFragment;
    /**
     * Bound to the thread that builds the controller; used only for the delayed work in
     * hideLibraryIndicator.
     */
    private Handler handler = new Handler();

    public LiveChatViewController(Context context) {
        super(context);
        // The cast makes the context an AbstractActionBarActivity or throws; its fragment manager
        // hosts the chat and its application supplies the user info.
        this.activity =(AbstractActionBarActivity)context;
        this.indicationManager = new DefaultIndicationManagerImpl(getContext(), this);
    }

    private int getClassicGroupId() {
        return getContext().getResources().getInteger(ResourceIntegers.live_chat_group_id);
    }

    private int getPremiumGroupId() {
        return getContext().getResources().getInteger(ResourceIntegers.live_chat_premium_group_id);
    }

    /**
     * Reads "email" from the response body; optString gives "" when the key is absent, and a parse
     * failure also gives "". For example, a body of "{}" yields "", so the email from the cached
     * user info is returned instead.
     */
    private String getTraderEmail(String body) {
        String traderEmail;
        try {
            JSONObject json = new JSONObject(body);
            traderEmail = json.optString("email");
        } catch (JSONException e) {
            e.printStackTrace();
            traderEmail = "";
        }
        UserInfoResponse userInfo = UserInfoLO.getInstance(((CosmosApplication)activity.getApplication()).getRegistry()).getUserInfo();
        return TextUtils.isEmpty(traderEmail) ? userInfo.getUserData().getEmail() : traderEmail;
    }

    /**
     * Workaround to hide indicatior of library
     */
    private void hideLibraryIndicator() {
        // commit in openFragment schedules the transaction rather than running it at once, so the
        // view lookups are delayed 500 ms to give the chat fragment time to be added.
        handler.postDelayed(new Runnable() {
            public void run() {
                final WebView view = (WebView) getView().findViewById(ViewIds.chat_window_web_view);
                final ProgressBar pb = (ProgressBar) getView().findViewById(ViewIds.chat_window_progress);
                // If the web view is not found yet, nothing is installed and the library's
                // progress bar keeps its own visibility.
                if(view != null) {
                    view.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // The bar is hidden on each finished page load, and only when it was
                            // found and is showing.
                            if (pb != null && pb.isShown()) {
                                pb.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    private void openFragment(UserInfoResponse userInfo, String traderEmail, int groupId) {
        // License number and group id both come from integer resources; only the group id varies
        // between the classic and premium cases.
        int licence_number = getContext().getResources().getInteger(ResourceIntegers.live_chat_license_number);
        int group_id = groupId;

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(CUSTOMER_ID_KEY, userInfo.getCustomerId());
        // Every user sends customerId; only MARKETSX users also send accountLevel=MARKETSX.
        if(userInfo.getAccountLevelState().getCurrent() == AccountLevelEnum.MARKETSX) {
            hashMap.put(ACCOUNT_LEVEL_KEY, ACCOUNT_LEVEL_MARKETSX);
        }

        // The same email fills both of the two string arguments after the group id.
        chatWindowFragment = ChatWindowFragment.newInstance(
             licence_number, // license number
                group_id, // group ID
                traderEmail,
                traderEmail,
                hashMap // hash map with additional options
        );
        android.app.FragmentManager fm = activity.getFragmentManager();
        android.app.FragmentTransaction transaction = fm.beginTransaction();
        // Replaces whatever is in the container under the tag ".live_chat" and records the step on
        // the back stack under the same name, so back can undo it.
        transaction.replace(ViewIds.live_chat_fragment_container, chatWindowFragment, ".live_chat")
                .addToBackStack(".live_chat").commit();
        hideLibraryIndicator();
    }

    /**
     * Chooses the chat group. Non-MARKETSX users always get the classic group. MARKETSX users get
     * the premium group only when the check returns no error and reports the group active; an
     * inactive group or any error falls back to classic.
     */
    private void initChat(final String body) {
        final String traderEmail = getTraderEmail(body);

        final UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        if(userInfo.getAccountLevelState().getCurrent() == AccountLevelEnum.MARKETSX) {
            // The event carries the premium group id and a listener, which gets the
            // LiveChatResponse and then calls openFragment itself.
            onEvent(new CheckLiveChatGroupEvent(this).withGroupId(getPremiumGroupId()).withListener(
                    new LiveChatActionsListener() {
                        @Override
                        public void dataChanged(LiveObject lo) {
                            LiveChatResponse response = (LiveChatResponse) lo.getCurrent();
                            if(ErrorTO.EMPTY.equals(response.getError())) {
                                int groupId = response.isActive() ? getPremiumGroupId() : getClassicGroupId();
                                openFragment(userInfo, traderEmail, groupId);
                            } else {
                                openFragment(userInfo, traderEmail, getClassicGroupId());
                            }
                        }
                    }
            ));
        } else {
            openFragment(userInfo, traderEmail, getClassicGroupId());
        }
    }

    @Override
    protected View createView() {
        // A new view has an empty chat container, so the next connect opens the chat in it again.
        chatWindowFragment = null;
        View mainView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        initViewHolders(mainView);
        return mainView;
    }

    @Override
    protected int[] getContentViewIds() {
        return contentIds;
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // An empty array: the screen content is the chat fragment, not holder-bound views.
        return new GenericViewHolder[0];
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.live_chat_fragment;
    }

    @Override
    public void onDestroy() {
        // Only a chat that was opened gets onActivityResult, with RESULT_OK as both codes and no
        // intent data, before the base teardown.
        if(chatWindowFragment != null) {
            chatWindowFragment.onActivityResult(Activity.RESULT_OK, Activity.RESULT_OK, null);
        }
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected() {
        // This runs on each network connect until the chat has been opened. A successful response
        // starts the chat with the response body; an error is only shown as a message.
        if(chatWindowFragment != null) {
            return;
        }
        // The listener sees the free-form response: an empty error passes the body on to initChat,
        // and anything else goes to the vendor message displayer.
        FreeFormAction action = new FreeFormAction(new AndroidActionData(getContext(), getPerformer()),
            new LiveChatActionsListener() {
                @Override
                public void dataChanged(LiveObject lo) {
                    FreeFormResponse response = (FreeFormResponse) lo.getCurrent();
                    if(response.getErrorTO() == ErrorTO.EMPTY) {
                        initChat(response.getBody());
                    } else {
                        getApp().getVendorFactory()
                                .newDefaultMessageDisplayer(getContext())
                                .showMessage(response.getErrorTO());
                    }
                }
            });
        // The path must be set before execute, since that sends the request.
        action.setRequestPath("/dxmobile/securityServiceCall").execute();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Base of both listeners here, so loading feedback is the same for the free-form request and
     * the group check. Becoming not up to date shows the indication, and becoming inactive hides
     * it. Becoming up to date changes nothing, and subclasses add only dataChanged.
     */
    private abstract class LiveChatActionsListener implements LiveObjectListener {

        @Override
        public void becomeUpToDate(LiveObject lo) {
        }

        @Override
        public void becomeNotUpToDate(LiveObject lo) {
            // The isIndicationShown checks stop repeat notifications from showing or hiding the
            // indication twice.
            if(!indicationManager.isIndicationShown()) {
                showDefaultIndication();
            }
        }

        @Override
        public void becomeInactive(LiveObject lo) {
            if(indicationManager.isIndicationShown()) {
                hideDefaultIndication();
            }
        }
    }
}
