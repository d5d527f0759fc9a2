/*
 * Shows a campaign banner in a popup that covers the activity's window, either as an image loaded
 * with Glide or as an HTML page in a WebView. A caller sets the callbacks and the screen state
 * listener, then calls renderBanner. That method stores the campaign, tints the background, checks
 * the display conditions and posts one of two show runnables to the UI handler. The image path
 * scales the drawable into a box built from the campaign's percentages before showing it. Both
 * paths then reveal the close button at once or after a delay, and schedule an automatic hide that
 * the close paths cancel.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.DimenRes;
import app.resources.LayoutIds;
import app.resources.ResourceIntegers;
import app.resources.StyleIds;
import app.resources.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ScreenStateListener;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.model.CampaignDataModel;

/**
 * Implementation of dynamic banner view that renders some tips or promo info
 * inside platform popup window.
 */
public class InternalCampaignsViewController {

    private static final String LOG_TAG = "InternalCampaignsViewController";

    /**
     * Content type that sends renderBanner to the WebView path; any other value takes the image
     * path.
     */
    private static final String CAMPAIGN_TYPE_HTML = "HTML_PAGE";

    /**
     * A campaign with exactly this priority may show even while the screen state listener reports
     * open dialogs.
     */
    public static final int HIGH_CAMPAIGN_PRIORITY = 10;

    /**
     * Set on the inflated root so the touch interceptor can find the popup's own content in a view
     * hierarchy.
     */
    private static final String CONTENT_TAG = "message.banner.content.tag";

    /**
     * Full ColorDrawable alpha; calculateAlpha maps the campaign's opacity percentage onto 0..255.
     */
    public static final int NO_TRANSPARENCY_VALUE = 0xFF;

    private final AppCompatActivity activity;
    private final CosmosApplication app;

    /**
     * Created once in the constructor and reused for every campaign this controller renders.
     */
    private PopupWindow popup;
    private ImageView popupImage;
    private WebView webView;
    private View popupClickableArea;
    private View popupBackground;
    private View popupCloseButton;

    /**
     * Appended, together with md5Token, as query parameters to the HTML campaign's URL.
     */
    private String customerId;
    private String md5Token;

    /**
     * A Handler built without a Looper argument binds to the constructing thread's Looper, so the
     * constructor must run on a thread that has one, normally the UI thread.
     */
    private final Handler uiHandler = new Handler();

    /**
     * Called without null checks on show, click, close and auto-hide, so it must be set before
     * renderBanner.
     */
    private InternalCampaignCallbacks popupListener;
    /**
     * Dereferenced by checkActionCondition and isDisplayingAllowed, so it must be set before
     * renderBanner.
     */
    private ScreenStateListener screenStateListener;

    /**
     * Last campaign given to renderBanner; the posted runnables read it when they run, not when
     * they were posted.
     */
    private CampaignDataModel campaign;

    /**
     * Creates controller and its popup for the given activity
     *
     * @param activity Parent activity
     */
    InternalCampaignsViewController(AppCompatActivity activity) {
        this.activity = activity;
        this.app = (CosmosApplication) activity.getApplication();
        // The popup's size is taken from the decor view's size at this moment, and nothing in this
        // class changes it later.
        initViews();
    }

    public void close() {
        // Cancelling the pending auto-hide first keeps onAutoHide from firing after this
        // dismissal; unlike the close button, no callback is made here.
        uiHandler.removeCallbacks(hideBannerAction);
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Method calculates campaign's alpha value
     *
     * @return campaign's alpha
     */
    private int calculateAlpha() {
        // Multiplying before dividing keeps integer precision: opacity 50 gives 50 * 255 / 100 =
        // 127.
        return campaign.getOpacity() * NO_TRANSPARENCY_VALUE / 100;
    }

    private int calculateScaledHeight(int realHeight, double scaleFactor) {
        // A factor of 2.0 turns a 1000 px side into 500 px; a factor below 1 enlarges, and the int
        // cast truncates.
        return (int) (realHeight / scaleFactor);
    }

    private int calculateScaledWidth(int realWidth, double scaleFactor) {
        return (int) (realWidth / scaleFactor);
    }

    private boolean checkActionCondition() {
        // True only for a non-empty action of the four known kinds: the demo switch shows only on
        // a real account, the live switch only when not on one, and EXTERNAL or INTERNAL always
        // show. A null or empty action gives false.
        boolean isConditionCompleted;
        isConditionCompleted =
                campaign != null && campaign.getAction() != null
                        && !TextUtils.isEmpty(campaign.getAction());
        if (isConditionCompleted) {
            String action = campaign.getAction();
            if (action.equals("SWITCH_ACCOUNT_TYPE_DEMO")) {
                return screenStateListener.isRealAccountType();
            } else if (action.equals("SWITCH_ACCOUNT_TYPE_LIVE")) {
                return !screenStateListener.isRealAccountType();
            } else if (action.equals("EXTERNAL") || action.equals("INTERNAL")) {
                return isConditionCompleted;
            }
            // unknown actions are not displayed
            return false;
        }
        return isConditionCompleted;
    }

    /**
     * Sets background with campaign's alpha for pop-up
     */
    private void configurePopupBackground() {
        // View.setBackground exists from API 16; older releases fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            popupBackground.setBackground(prepareBackground());
        } else {
            popupBackground.setBackgroundDrawable(prepareBackground());
        }
    }

    /**
     * Sets ImageView layout params
     *
     * @param width  Image width
     * @param height Image height
     */
    private void configurePopupImage(int width, int height) {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(width, height);
        // With both percentages set, the image sits below a top margin of marginHeight percent of
        // the popup height, for example 10 percent of 2000 px gives 200 px; otherwise it is
        // centred, and -1 is RelativeLayout.TRUE.
        if (campaign.getHeightPercentage() != 0 && campaign.getWidthPercentage() != 0) {
            layoutParams.topMargin = popup.getHeight() * campaign.getMarginHeight() / 100;
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        }
        popupImage.setLayoutParams(layoutParams);
    }

    /**
     * Calculates up-scale for image with banner
     *
     * @param imageWidth  Real campaign's image width
     * @param imageHeight Real campaign's image height
     * @return Up-scale value
     */
    private double getScaleFactor(int imageWidth, int imageHeight) {
        int popupContentWidth;
        int popupContentHeight;
        // If either percentage is zero, the box is the whole popup minus the margin dimension on
        // every side.
        if (!(campaign.getWidthPercentage() != 0 && campaign.getHeightPercentage() != 0)) {
            int margin = activity.getResources().getDimensionPixelSize(
                    DimenRes.login_message_margin);
            popupContentWidth = popup.getWidth() - 2 * margin;
            popupContentHeight = popup.getHeight() - 2 * margin;
        } else {
            int width = popup.getWidth() * campaign.getWidthPercentage() / 100;
            // Height left below the top margin, capped at the campaign's height percentage: margin
            // 10 and height 60 gives 60, while margin 10 and height 95 stays at 90 so the image
            // fits under the margin. A remainder outside 1..99 uses the height percentage
            // unchanged.
            int heightPercentage = 100 - campaign.getMarginHeight();
            if (heightPercentage > 0 && heightPercentage < 100) {
                if (heightPercentage - campaign.getHeightPercentage() > 0) {
                    heightPercentage = campaign.getHeightPercentage();
                }
                popupContentWidth = width;
                popupContentHeight = popup.getHeight() * heightPercentage / 100;

            } else {
                popupContentWidth = width;
                popupContentHeight = popup.getHeight() * campaign.getHeightPercentage() / 100;
            }

        }
        // Fits by whichever side binds first: a 400x800 image in a 1000x1000 box is relatively
        // narrower, so the factor is 800/1000 = 0.8, and the scaled size becomes 500x1000.
        if ((double) imageWidth / (double) imageHeight < (double) popupContentWidth / (double) popupContentHeight) {
            return (double) imageHeight / (double) popupContentHeight;
        } else {
            return (double) imageWidth / (double) popupContentWidth;
        }
    }

    /**
     * Shared by the close button and the WebView's finish handler; cancelling the auto-hide keeps
     * onAutoHide from following onCloseButtonClick.
     */
    private void handleCloseButtonClick() {
        uiHandler.removeCallbacks(hideBannerAction);
        if (popup.isShowing()) {
            popup.dismiss();
        }
        popupListener.onCloseButtonClick();
    }

    /**
     * Creates popup for image and sets up its views
     */
    private void initViews() {
        // Inflated with no parent because the PopupWindow hosts the view.
        View popupView = LayoutInflater.from(activity).inflate(LayoutIds.login_messages_layout, null);
        popupView.setTag(CONTENT_TAG);
        int popupWidth = activity.getWindow().getDecorView().getWidth();
        int popupHeight = activity.getWindow().getDecorView().getHeight();
        // The false argument makes the popup non-focusable.
        popup = new PopupWindow(popupView, popupWidth, popupHeight, false);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(StyleIds.LoginMessageAnimation);

        // Returning true consumes the touch. That happens only when the given view has no view
        // tagged CONTENT_TAG in its hierarchy, so touches on the popup's own content still reach
        // its children.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return view.findViewWithTag(CONTENT_TAG) == null;
            }
        });
        popupImage = (ImageView) popupView.findViewById(ViewIds.message_image_view);
        webView = (WebView) popupView.findViewById(ViewIds.message_webview);
        popupClickableArea = popupView.findViewById(ViewIds.message_clicker);
        popupBackground = popupView.findViewById(ViewIds.message_background);

        popupClickableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clickable area is visible only in image mode; the HTML path hides it.
                popupListener.onClick();
            }
        });
        popupCloseButton = popupView.findViewById(ViewIds.dynamic_banner_close_button);

        popupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCloseButtonClick();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        // Any finished URL containing "success" or "error" anywhere, query string included, closes
        // the banner as if the close button were tapped.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.contains("success") || url.contains("error")) {
                    handleCloseButtonClick();
                }
                super.onPageFinished(view, url);
            }

        });
    }

    /**
     * Generates background for pop-up
     *
     * @return Background color drawable
     */
    private Drawable prepareBackground() {
        // Black fill at the campaign's alpha, dimming whatever lies behind the banner.
        ColorDrawable fillBackground = new ColorDrawable(Color.BLACK);
        fillBackground.setAlpha(calculateAlpha());
        return fillBackground;
    }

    /**
     * Show popup on the screen
     *
     * @return operation completed or not
     */
    private boolean showBanner() {
        // Anchors on the focused view, or else on the decor view once it is attached to a window
        // (non-null token). The method returns true when the popup was shown and false when no
        // anchor exists.
        View contentView = activity.getCurrentFocus();
        if (contentView == null && activity.getWindow().getDecorView().getWindowToken() != null) {
            contentView = activity.getWindow().getDecorView();
        }
        boolean isStatusBarVisible = true;
        if (contentView != null) {
            popup.showAtLocation(contentView, Gravity.CENTER_HORIZONTAL, 0, 0);
            return isStatusBarVisible;
        }
        return !isStatusBarVisible;
    }

    public boolean isBannerShowing() {
        return popup.isShowing();
    }

    /**
     * Check pre-requires for displaying custom banner
     *
     * @return pre-conditions for displaying were completed or not
     */
    public boolean isDisplayingAllowed() {
        // Priority must equal HIGH_CAMPAIGN_PRIORITY exactly, so a priority of 11 is still blocked
        // while dialogs are open.
        return checkActionCondition()
                && (screenStateListener.haveNoDialogs() || campaign.getPriority() == HIGH_CAMPAIGN_PRIORITY);
    }

    /**
     * Sets data for popup image and position from campaign
     * and show the popup onscreen
     *
     * @param campaign      Campaign to display
     * @param customerId    Customer id passed to the HTML page
     * @param md5Token      Auth token passed to the HTML page
     * @return Operation completed OK or not
     */
    public boolean renderBanner(CampaignDataModel campaign, String customerId, String md5Token) {
        // Stored before the checks because isDisplayingAllowed and the posted runnables read these
        // fields.
        this.campaign = campaign;
        this.customerId = customerId;
        this.md5Token = md5Token;
        // The background is tinted even when displaying turns out not to be allowed.
        configurePopupBackground();
        if (isDisplayingAllowed()) {
            if (campaign.getCampaignContentType().equals(CAMPAIGN_TYPE_HTML)) {
                // Posting defers the show to a later pass of the handler, so true means the show
                // was scheduled; showBanner may still find no anchor and show nothing.
                uiHandler.post(showHtmlPageAction);
            } else {
                uiHandler.post(showBannerAction);
            }
            return true;
        }
        return false;
    }

    /**
     * Must be called before renderBanner and before any user interaction with the popup.
     */
    public void setPopupCallbacks(InternalCampaignCallbacks popupListener) {
        this.popupListener = popupListener;
    }

    public void setScreenStateListener(ScreenStateListener screenStateListener) {
        this.screenStateListener = screenStateListener;
    }

    /**
     * Scheduled only when a campaign has a non-zero duration; it reports onAutoHide only if it
     * actually dismissed a showing popup.
     */
    private Runnable hideBannerAction = new Runnable() {
        @Override
        public void run() {
            if (popup.isShowing()) {
                popup.dismiss();
                popupListener.onAutoHide();
            }
        }
    };

    private Runnable showBannerAction = new Runnable() {
        @Override
        public void run() {
            // The listener runs before Glide sets the drawable; returning false from both
            // callbacks lets Glide apply the result or its default failure handling, and after a
            // failure the popup is never shown.
            Glide.with(activity)
                    .load(campaign.getImageURL())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource,
                                                       String model,
                                                       Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            // The scale is computed from the drawable's intrinsic pixel size,
                            // which then sets the ImageView's layout size.
                            double scaleFactor = getScaleFactor(resource.getIntrinsicWidth(),
                                    resource.getIntrinsicHeight());
                            configurePopupImage(calculateScaledWidth(resource.getIntrinsicWidth(), scaleFactor),
                                    calculateScaledHeight(resource.getIntrinsicHeight(), scaleFactor));
                            if (showBanner()) {
                                popupImage.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.GONE);
                                popupClickableArea.setVisibility(View.VISIBLE);
                                // The button is hidden first so a previous campaign's visible
                                // button does not leak into this one; it is then revealed now or
                                // after getCloseButtonDelay milliseconds.
                                popupCloseButton.setVisibility(View.GONE);
                                if (campaign.isCloseButton()) {
                                    if (campaign.getCloseButtonDelay() != 0) {
                                        uiHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                popupCloseButton.setVisibility(View.VISIBLE);
                                            }
                                        }, campaign.getCloseButtonDelay());
                                    } else {
                                        popupCloseButton.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (campaign.getDuration() != 0) {
                                    // The hide waits for the display duration plus the show
                                    // animation time; with a duration of 5000 and an animation
                                    // value of 300, the hide fires 5300 ms after showing.
                                    long startDelay = campaign.getDuration()
                                            + app.getResources().getInteger(ResourceIntegers.login_message_animation_time);
                                    uiHandler.postDelayed(hideBannerAction, startDelay);
                                }
                                popupListener.onShow();
                            }
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(popupImage);
        }
    };

    private Runnable showHtmlPageAction = new Runnable() {
        @Override
        public void run() {
            // Same reveal and timing steps as the image path, except that the WebView is shown
            // instead of the image.
            if (showBanner()) {
                popupImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                popupCloseButton.setVisibility(View.GONE);
                if (campaign.isCloseButton()) {
                    if (campaign.getCloseButtonDelay() != 0) {
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupCloseButton.setVisibility(View.VISIBLE);
                            }
                        }, campaign.getCloseButtonDelay());
                    } else {
                        popupCloseButton.setVisibility(View.VISIBLE);
                    }
                }
                if (campaign.getDuration() != 0) {
                    long startDelay = campaign.getDuration()
                            + app.getResources().getInteger(ResourceIntegers.login_message_animation_time);
                    uiHandler.postDelayed(hideBannerAction, startDelay);
                }
                String actionUrl = campaign.getActionUrl();
                String customerIdParameters = "?customerId=" + customerId;
                String campaignIdParameters = "&campaignId=" + campaign.getId();
                String authTokenParameters = "&authToken=" + md5Token;
                // Parameters are appended after a leading "?", so an action URL "/page" becomes
                // "/page?customerId=C&campaignId=I&authToken=T".
                actionUrl = actionUrl + customerIdParameters + campaignIdParameters + authTokenParameters;
                webView.loadUrl(actionUrl);
                // Hiding the clickable overlay lets touches reach the WebView underneath.
                popupClickableArea.setVisibility(View.GONE);
                popupListener.onShow();
            }
        }
    };
}
