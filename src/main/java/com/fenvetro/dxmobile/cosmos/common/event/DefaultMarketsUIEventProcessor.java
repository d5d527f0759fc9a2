/*
 * Supplies a concrete MarketsUIEventProcessor that answers every Markets event overload in one of
 * two fixed ways. Forty-one overloads pass the event to processDefault, inherited from
 * DefaultUIEventProcessor, and return its boolean unchanged. The other five return false at once
 * without calling anything. An event's processBy casts the processor and calls process(this), so
 * the overload reached here decides what processBy reports. The class holds no state, and a
 * subclass can override single overloads to give one event real handling while the rest keep these
 * defaults.
 */
package com.fenvetro.dxmobile.cosmos.common.event;

import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.auth.event.AppleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.FacebookSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.GoogleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpNextPressedEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpNextStepEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsSignUpPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenLeverageSettingsEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenPartialRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenRestorePasswordEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenShortRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.SendRecoveryEmailToClientEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSampleCreditCardEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.OpenWireTransferEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenAccActivationPendingTooltipEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenProofDocumentSampleEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.PreviewResultEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.RetakeFileEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.DepositForWithdrawalRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.OpenWithdrawalScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.WithdrawalRequestedEvent;
import com.fenvetro.dxmobile.cosmos.events.CheckLiveChatGroupEvent;
import com.fenvetro.dxmobile.cosmos.events.FetchCompanyLocalizationsEvent;
import com.fenvetro.dxmobile.cosmos.events.LoadScreenDataEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalDescEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalLastPageEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnairePreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireSubmitEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.verificationcenter.event.SendScheduleEvent;

/**
 * Because the class is not abstract, each overload added to MarketsUIEventProcessor needs an
 * implementation here or in the superclass, or compilation fails.
 */
public class DefaultMarketsUIEventProcessor extends DefaultUIEventProcessor implements MarketsUIEventProcessor {
  /**
   * Hands the event to the inherited processDefault and returns its result unchanged; the same
   * one-line pattern repeats for each overload down to CheckLiveChatGroupEvent.
   */
  @Override
  public boolean process(MarketsCloseScreenEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(MarketsSignUpNextStepEvent event) {
    return processDefault(event);
  }

  /**
   * Overriding this in a subclass affects only calls that resolve to the DepositRequestedEvent
   * overload, not the other deposit events.
   */
  @Override
  public boolean process(DepositRequestedEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(CreditCardRequestEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenQuizEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenWireTransferEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenLeverageSettingsEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(MarketsSignUpPreviousStepEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(MarketsSignUpFinishEvent event) {
    return processDefault(event);
  }

  /**
   * Each registration flow (full, short, partial) has its own overload, so a subclass can override
   * one without touching the others.
   */
  @Override
  public boolean process(OpenFullRegistrationEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenShortRegistrationEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenRestorePasswordEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(SendRecoveryEmailToClientEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(MarketsValidateEvent event) {
    return processDefault(event);
  }

  /**
   * The document events for choose, preview, upload, retake and open upload all delegate. The
   * proof document sample event further down does not delegate and returns false.
   */
  @Override
  public boolean process(ChooseDocumentEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(PreviewResultEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(UploadDocumentEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(RetakeFileEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenUploadDocumentEvent event) {
    return processDefault(event);
  }

  /**
   * DepositForWithdrawalRequestedEvent, below, is a separate type from DepositRequestedEvent and
   * so binds to its own overload.
   */
  @Override
  public boolean process(OpenWithdrawalScreenEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(WithdrawalRequestedEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(DepositForWithdrawalRequestedEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(MarketsSignUpNextPressedEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenPartialRegistrationEvent event) {
    return processDefault(event);
  }

  /**
   * Google, Facebook and Apple sign-in each have an overload, so one provider's handling can be
   * overridden alone.
   */
  @Override
  public boolean process(GoogleSigninEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(FacebookSigninEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(AppleSigninEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(SocialSignUpFinishEvent event) {
    return processDefault(event);
  }

  /**
   * OpenAccActivationPendingTooltipEvent.processBy reaches this overload, so with this class that
   * event reports exactly what processDefault returns.
   */
  @Override
  public boolean process(OpenAccActivationPendingTooltipEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenElectiveProfessionalDescEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenElectiveProfessionalLastPageEvent event) {
    return processDefault(event);
  }

  /**
   * The questionnaire events (open, request, next, previous, submit) are spread across this class
   * but all delegate the same way.
   */
  @Override
  public boolean process(OpenQuestionnaireEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(QuestionnaireRequestEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(QuestionnaireNextStepEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(QuestionnairePreviousStepEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(SendScheduleEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(OpenCustomAmountFragmentEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(FetchCompanyLocalizationsEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(LoadScreenDataEvent event) {
    return processDefault(event);
  }

  @Override
  public boolean process(QuestionnaireSubmitEvent event) {
    return processDefault(event);
  }

  /**
   * This is the last delegating overload; every one after it answers false without reaching
   * processDefault.
   */
  @Override
  public boolean process(CheckLiveChatGroupEvent event) {
    return processDefault(event);
  }


  /**
   * Returns false without calling processDefault, so the credit card verification event gets no
   * default handling from this class.
   */
  @Override
  public boolean process(OpenCreditCardVerificationEvent event) {
    return false;
  }

  /**
   * The sample credit card event also gets a fixed false.
   */
  @Override
  public boolean process(OpenSampleCreditCardEvent event) {
    return false;
  }

  /**
   * The SMS verification event gets a fixed false; only an override in a subclass can make it
   * report anything else.
   */
  @Override
  public boolean process(OpenSmsVerificationEvent event) {
    return false;
  }

  /**
   * OpenProofDocumentSampleEvent.processBy reaches this overload, so that event returns false for
   * any processor that does not override this method.
   */
  @Override
  public boolean process(OpenProofDocumentSampleEvent event) {
    return false;
  }

  /**
   * The in-app browser event also gets a fixed false.
   */
  @Override
  public boolean process(OpenInAppBrowserEvent event) { return false; }
}
