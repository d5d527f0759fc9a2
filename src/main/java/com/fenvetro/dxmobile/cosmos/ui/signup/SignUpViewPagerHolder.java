/*
 * Shows the sign-up pages one at a time in a FrameLayout and keeps a StateProgressBar in step with
 * the data holder. Pages are inflated into a list of container views, and each is tagged with the
 * page view holder returned by the subclass's getCurrentHolder. Only the current page is attached
 * to the container. On a page-number change it swaps in that page, moves the progress bar, updates
 * the activity title and sends analytics. On an UpdatePageContentEvent it tears down all pages,
 * rebuilds the screen items, then refills the pages and progress bar.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.kofigyan.stateprogressbar.StateProgressBar;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SignUpViewPagerHolder extends SimpleViewHolder {

  private final Handler handler;
  protected final UIEventListener listener;
  private final LinearLayout progressBarContainer;
  private StateProgressBar signUpstateProgressBar;
  private final LayoutInflater inflater;
  /**
   * Index i holds the page for screen item i; each view's tag is its SignUpPageViewHolder, which
   * fillMissingViews and removeAllViews cast back from the tag.
   */
  private List<View> views = new ArrayList<>();
  private FrameLayout container;

  public SignUpViewPagerHolder(Context context, View view, UIEventListener listener) {
    super(context, view, listener);
    this.listener = listener;
    inflater = LayoutInflater.from(getContext());
    getDataHolder().addListener(this);
    progressBarContainer = (LinearLayout) view.findViewById(ViewIds.sign_up_state_progress_container);
    // Runs while signUpstateProgressBar is still null, so the bar starts at state one.
    initProgressBar();
    container = (FrameLayout) view.findViewById(ViewIds.sign_up_view_pager);
    // Created on the constructing thread; sendAnalyticsEvents posts its screen-name update through
    // it, so that update runs later on this thread's looper.
    handler = new Handler();
  }

  public abstract GenericViewHolder getCurrentHolder(List<View> views, int pos);

  protected abstract SignUpDataHolder getDataHolder();

  /**
   * Recursive: finds the first index where an existing view's title id differs from the screen
   * item's, inserts a new page there and calls itself again until the list reaches getViewsCount.
   * For example, after updatePageContent empties the list, three screen items take four calls:
   * indices 0, 1 and 2 are added, and the fourth call stops at i = 3.
   */
  private void fillMissingViews() {
    int i = 0;
    for (; i < views.size(); i++) {
      SignUpScreenItem screen = getDataHolder().getScreenItem(i);
      if (((SignUpPageViewHolder) views.get(i).getTag()).getScreenTitleId() != screen.getScreenTitleId()) {
        break;
      }
    }

    if (i < getDataHolder().getViewsCount()) {
      views.add(i, inflater.inflate(LayoutIds.sign_up_step_container_layout, null));
      // The view is put in the list before getCurrentHolder runs, so the subclass sees the new
      // view at pos.
      views.get(i).setTag(getCurrentHolder(views, i));
      fillMissingViews();
    }
  }

  private void initProgressBar() {
    progressBarContainer.removeAllViews();
    // Keeps the current step across a rebuild; StateNumber values are indexed from zero, hence the
    // minus one below.
    int stepNumber = signUpstateProgressBar != null ? signUpstateProgressBar.getCurrentStateNumber() : 1;
    LayoutInflater.from(getContext()).inflate(LayoutIds.sign_up_state_progress_layout, progressBarContainer);
    signUpstateProgressBar = (StateProgressBar) progressBarContainer.findViewById(ViewIds.sign_up_state_progress);
    // getRegistrationSteps must lie within the enum's range; for example, 4 steps selects
    // values()[3], the fourth state.
    signUpstateProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.values()[getDataHolder().getRegistrationSteps() - 1]);
    signUpstateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.values()[stepNumber - 1]);
  }

  private void removeAllViews() {
    Iterator<View> viewsIterator = views.iterator();
    while (viewsIterator.hasNext()) {
      // Each page's validation listeners and data-holder listener are removed before the page is
      // dropped, so the shared data holder stops notifying discarded pages.
      SignUpPageViewHolder holder = (SignUpPageViewHolder) viewsIterator.next().getTag();
      if (holder != null) {
        getDataHolder().removeValidationListeners(holder.getScreenTitleId());
        getDataHolder().removeListener(holder);
      }
      viewsIterator.remove();
    }
  }

  private void setCurrentItem(int currentItem) {
    // A view that already has a parent is left as it is; otherwise the container is emptied and
    // this page is attached as its only child.
    if (views.get(currentItem).getParent() == null) {
      container.removeAllViews();
      container.addView(views.get(currentItem));
    }
  }

  private void updateProgress(int position) {
    // The zero-based page index is used directly, so page 0 is the first state, unlike
    // initProgressBar's one-based stepNumber.
    signUpstateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.values()[position]);
  }

  protected String getStepTitle(int step) {
    return getContext().getString(getDataHolder().getScreenItem(step).getScreenTitleId());
  }

  protected void initPages() {
    for (int i = 0; i < getDataHolder().getViewsCount(); i++) {
      // Each view is added before its holder is created, as in fillMissingViews, because
      // getCurrentHolder receives the list and the index.
      views.add(inflater.inflate(LayoutIds.sign_up_step_container_layout, null));
      views.get(i).setTag(getCurrentHolder(views, i));
    }
  }

  @Override public boolean onEvent(UIEvent event) {
    if (event instanceof DataHolderChangedEvent) {
      DataHolderChangedEvent evt = (DataHolderChangedEvent) event;
      if ("sign_up_page_number_property".equals(evt.getDataName())) {
        int currentItem = getDataHolder().getSignUpStep();
        // A step index past the last page is ignored, leaving the view, progress bar and title
        // unchanged.
        if (currentItem >= getDataHolder().getViewsCount()) {
          return false;
        }

        // The keyboard is hidden before the swap so it does not stay open over the new page.
        getApp().hideKeyboard(container);
        setCurrentItem(currentItem);
        updateProgress(currentItem);
        getPerformer().fireEvent(new UpdateActivityTitleEvent(this, getStepTitle(currentItem)));
        sendAnalyticsEvents(currentItem);
      } else if ("UpdatePageContentEvent".equals(evt.getDataName())) {
        updatePageContent();
        // After a rebuild, the current step's new view has no parent, so setCurrentItem attaches
        // it.
        setCurrentItem(getDataHolder().getSignUpStep());
      }
    }

    // Always returns false, so no event is consumed here, including the ones handled above.
    return false;
  }

  protected void sendAnalyticsEvents(int currentItem) {
    CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();
    // Page index 0 also triggers the separate step-1 tracking, on top of the per-step event below.
    if (currentItem == 0) {
      analyticsManager.trackFullRegistrationStep1();
    }

    analyticsManager.trackFullRegistrationStep(getDataHolder().getScreenItem(currentItem).getGAStepNameId());
    // The label uses the one-based step read again from the data holder; for example, step index 2
    // gives 3.
    String label = getApp().getString(StringResourceIds.action_registration_step_display, getDataHolder().getSignUpStep() + 1);
    analyticsManager.trackEventsHubEvent(getApp().getString(StringResourceIds.onBoardFlow_category),
        getApp().getString(StringResourceIds.registrationWizard_subCategory), label, null);
    getApp().getVendorFactory().getAnalyticsManager()
        .tracePerformance(getApp().getString(StringResourceIds.registrationWizard_subCategory), false, label);
    // The step number is read when the posted runnable runs, not when it is posted.
    handler.post(() -> analyticsManager.getFirebaseAnalyticsBuilder()
        .withName(getApp().getString(StringResourceIds.screen_step, getDataHolder().getSignUpStep() + 1))
        .setCurrentScreen());
  }

  protected void updatePageContent() {
    // Old page listeners are detached before the screen items are rebuilt; fillMissingViews then
    // rebuilds every page from the empty list, and the progress bar is reinflated with the new
    // step count while keeping its current state.
    removeAllViews();
    getDataHolder().clearScreenItems();
    getDataHolder().initScreenItems();
    fillMissingViews();
    initProgressBar();
  }

  @Override protected CosmosApplication getApp() {
    return (CosmosApplication) super.getApp();
  }
}
