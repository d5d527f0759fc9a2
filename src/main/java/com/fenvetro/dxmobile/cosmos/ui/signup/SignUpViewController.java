/*
 * Abstract base for sign-up screens: it routes sign-up UI events through an inner processor to
 * abstract hooks that subclasses implement, and ties the screen to the Android lifecycle.
 * onViewCreated looks up the user info live object and clears the data holder. onStart then adds a
 * keyboard layout listener, a back-press listener and the live-object subscription, and onStop
 * removes them. A Next press is handled as validate-then-advance: it sends a validation event back
 * through onEvent and, only if validation succeeds, a finish or next-step event. Back presses ask
 * the data holder to move to the previous step.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.KeyboardGlobalLayoutListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;

public abstract class SignUpViewController extends DetailsViewController implements OnBackPressedListener {

  /**
   * Built in the constructor with this controller passed in, so the indication manager is bound to
   * this screen for its whole life.
   */
  private final IndicationManager indicationManager;
  protected AlertDialog progress;
  /**
   * A new instance is made in each onStart; onStop must remove that same instance from the view
   * tree.
   */
  private KeyboardGlobalLayoutListener keyboardListener;
  /**
   * Set in onViewCreated; onStart subscribes it and onStop unsubscribes it, so it relies on
   * onViewCreated having run first.
   */
  private LiveObject userInfoLO;

  public SignUpViewController(Context context) {
    super(context);
    indicationManager = new DefaultIndicationManagerImpl(context, this);
  }

  protected abstract SignUpDataHolder getDataHolder();

  protected abstract void processSignUpFinishEvent();

  protected abstract void processSignUpNextStepEvent();

  protected abstract void processSignUpPreviousStepEvent();

  protected abstract void processSocialSignInEvent(SocialSignUpFinishEvent event);

  /**
   * Every handler returns true, which marks the event as consumed so onEvent does not pass it on
   * to the superclass.
   */
  private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

    @Override
    public boolean process(SignUpFinishEvent event) {
      processSignUpFinishEvent();
      return true;
    }

    @Override
    public boolean process(SocialSignUpFinishEvent event) {
      processSocialSignInEvent(event);
      return true;
    }

    @Override
    public boolean process(SignUpNextStepEvent event) {
      processSignUpNextStepEvent();
      return true;
    }

    @Override
    public boolean process(SignUpPreviousStepEvent event) {
      processSignUpPreviousStepEvent();
      return true;
    }

    @Override
    public boolean process(MarketsValidateEvent event) {
      // The result is stored on the event itself, so the sender reads it after dispatch instead of
      // getting a return value.
      event.setValidationSuccess(getDataHolder().validate());
      return true;
    }

    @Override
    public boolean process(SignUpNextPressedEvent event) {
      // Validation goes through the controller's own onEvent rather than a direct call, so the
      // MarketsValidateEvent handler above fills in the result; the event's source is the
      // processor.
      MarketsValidateEvent validateEvent = new MarketsValidateEvent(this);
      SignUpViewController.this.onEvent(validateEvent);
      if (validateEvent.isValidationSuccess()) {
        // isFinish picks a finish event or a next-step event; when validation fails neither is
        // sent and the user stays on the current step.
        UIEvent signUpEvent = event.isFinish() ? new SignUpFinishEvent(this) : new SignUpNextStepEvent(this);
        SignUpViewController.this.onEvent(signUpEvent);
      }
      return true;
    }
  };

  @Override public IndicationManager getIndicationManager() {
    return indicationManager;
  }

  @Override protected int getLayoutId() {
    return LayoutIds.sign_up_layout;
  }

  @Override public CosmosApplication getApp() {
    return (CosmosApplication) super.getApp();
  }

  @Override public boolean onBackPressed() {
    // The data holder's boolean is returned as is, so it decides whether this screen counts the
    // back press as handled.
    return getDataHolder().goToPreviousSignUpStep();
  }

  @Override public boolean onEvent(UIEvent event) {
    // The processor gets first chance at each event; only events it does not consume reach the
    // superclass.
    return event.processBy(processor) || super.onEvent(event);
  }

  @Override protected void onStart() {
    super.onStart();
    // A fresh listener is created on each start because onStop removes the previous one from the
    // view tree.
    keyboardListener = new KeyboardGlobalLayoutListener(getContext(), getView());
    getView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    subscribeLO(userInfoLO, false);
  }

  @Override protected void onStop() {
    // The keyboard is hidden first, while the view is still attached, before the subscription and
    // superclass state are torn down.
    getApp().hideKeyboard(getView());

    unsubscribeLO(userInfoLO);
    super.onStop();
    // Removes the instance added in onStart; the unregister event mirrors the register event, so
    // back presses stop reaching a stopped screen.
    getView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
    getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The view holders joined the app-wide data holder (the footer the keyboard listeners too) when
    // the view was built; a closed screen's holders stop following them here.
    if (getViewHolders() != null) {
      for (GenericViewHolder viewHolder : getViewHolders()) {
        getDataHolder().removeListener(viewHolder);
        if (viewHolder instanceof DXMarketApplication.KeyboardListener) {
          getApp().removeKeyboardListener((DXMarketApplication.KeyboardListener) viewHolder);
        }
      }
    }
  }

  @Override protected void onViewCreated(View view) {
    userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
    // Clearing the shared data holder on each new view starts sign-up from empty data rather than
    // carrying over values from an earlier screen.
    getDataHolder().clear();
  }
}
