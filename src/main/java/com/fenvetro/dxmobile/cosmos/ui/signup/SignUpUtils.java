/*
 * Static helpers for the sign-up flow. The first maps the current screen of a SignUpDataHolder to
 * a MarketsSignUpStepEnum by comparing screen title ids. The other two decide what happens after
 * registration, and they branch the same way: a non-empty bonus map takes the bonus path, and
 * otherwise the deposit path runs only when the feature flag is on, so with the flag off nothing
 * happens.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.util.ChangeStateListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.events.FetchDepositAmountsEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;

public class SignUpUtils {

  public static MarketsSignUpStepEnum getStep(SignUpDataHolder dataHolder) {
    // The enum is chosen by the current screen's title id, not by its step index, so reordering
    // screens in the data holder does not change which enum a screen reports.
    int titleId = dataHolder.getScreenItem(dataHolder.getSignUpStep()).getScreenTitleId();

    if (titleId == SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE) {
      return MarketsSignUpStepEnum.STEP_1;
    } else if (titleId == SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE) {
      return MarketsSignUpStepEnum.STEP_2;
    } else if (titleId == SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE) {
      return MarketsSignUpStepEnum.STEP_3;
    } else if (titleId == SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE) {
      return MarketsSignUpStepEnum.STEP_4;
    }

    // Any screen whose title matches none of the four constants reports UNKNOWN.
    return MarketsSignUpStepEnum.UNKNOWN;
  }

  public static void openAfterRegistrationPage(Object source, CosmosApplication app, UIEventPerformer performer) {
    // A non-empty bonus map sends the user to the first-deposit bonus flow instead of the plain
    // deposit flow.
    if (!BonusUtils.isBonusMapEmpty(UserInfoLO.getInstance(app.getRegistry()).getUserInfo())) {
      performer.fireEvent(new FirstDepositBonusEvent(source));
    } else {
      // When the bonus map is empty and this flag is off, no event fires and nothing opens.
      if (app.getProperties().isFeatureEnabled("full_registration.deposit_leverage.enabled")) {
        performer.fireEvent(new DepositRequestedEvent(source));
      }
    }
  }

  public static void updateAfterRegistrationState(Object source,
      CosmosApplication app,
      UIEventPerformer performer,
      ChangeStateListener stateListener) {
    if (!BonusUtils.isBonusMapEmpty(UserInfoLO.getInstance(app.getRegistry()).getUserInfo())) {
      // The bonus path reports the state change at once, with a null argument.
      stateListener.onStateChanged(null);
    } else {
      if (app.getProperties().isFeatureEnabled("full_registration.deposit_leverage.enabled")) {
        // The listener is attached before the event fires, so stateListener runs only once the
        // fetch's live object reports a data change; with the flag off, stateListener is never
        // called.
        performer.fireEvent(new FetchDepositAmountsEvent(source).addListener(new SimpleLiveObjectListener() {
          @Override
          public void dataChanged(LiveObject lo) {
            stateListener.onStateChanged(null);
          }
        }));
      }
    }
  }
}
