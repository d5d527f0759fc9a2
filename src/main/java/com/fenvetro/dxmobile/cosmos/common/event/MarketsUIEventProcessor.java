/*
 * Declares one boolean process overload per Markets event type, extending the generic
 * UIEventProcessor contract. In the two events whose processBy is shown, processBy checks that the
 * processor is a MarketsUIEventProcessor, casts it and calls process(this). The compiler then
 * picks the overload by the event's static type, and the boolean returned is passed back as the
 * processBy result. DefaultMarketsUIEventProcessor implements all forty-six overloads, delegating
 * most to processDefault and answering five with false.
 */
package com.fenvetro.dxmobile.cosmos.common.event;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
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
 * Dispatch is double: the event's type picks the overload at compile time and the processor
 * instance picks the implementation at run time, so each event type has exactly one method here.
 */
public interface MarketsUIEventProcessor extends UIEventProcessor {

  /**
   * Each sign-in provider gets its own overload, so implementers handle the providers separately.
   */
  boolean process(AppleSigninEvent event);

  boolean process(FacebookSigninEvent event);

  boolean process(GoogleSigninEvent event);

  boolean process(MarketsCloseScreenEvent event);

  boolean process(MarketsSignUpFinishEvent event);

  boolean process(MarketsSignUpNextPressedEvent event);

  boolean process(MarketsSignUpNextStepEvent event);

  boolean process(MarketsSignUpPreviousStepEvent event);

  boolean process(MarketsValidateEvent event);

  /**
   * Registration-related screens each bind separately: full, leverage settings, partial,
   * questionnaire, quiz, restore password and short registration.
   */
  boolean process(OpenFullRegistrationEvent event);

  boolean process(OpenLeverageSettingsEvent event);

  boolean process(OpenPartialRegistrationEvent event);

  boolean process(OpenQuestionnaireEvent event);

  boolean process(OpenQuizEvent event);

  boolean process(OpenRestorePasswordEvent event);

  boolean process(OpenShortRegistrationEvent event);

  boolean process(SendRecoveryEmailToClientEvent event);

  /**
   * Credit card events: in the default implementation only the request event delegates, while
   * verification, sample and SMS verification return false.
   */
  boolean process(CreditCardRequestEvent event);

  boolean process(OpenCreditCardVerificationEvent event);

  boolean process(OpenSampleCreditCardEvent event);

  boolean process(OpenSmsVerificationEvent event);

  /**
   * Both deposit events are delegated by the default implementation.
   */
  boolean process(DepositRequestedEvent event);

  boolean process(OpenWireTransferEvent event);

  /**
   * Document events: the default implementation delegates all of them except
   * OpenProofDocumentSampleEvent.
   */
  boolean process(ChooseDocumentEvent event);

  /**
   * OpenAccActivationPendingTooltipEvent.processBy calls this overload, and its boolean becomes
   * that event's processBy result.
   */
  boolean process(OpenAccActivationPendingTooltipEvent event);

  /**
   * OpenProofDocumentSampleEvent.processBy calls this overload, and the default implementation
   * answers false.
   */
  boolean process(OpenProofDocumentSampleEvent event);

  boolean process(OpenUploadDocumentEvent event);

  boolean process(PreviewResultEvent event);

  boolean process(RetakeFileEvent event);

  boolean process(UploadDocumentEvent event);

  /**
   * The in-app browser event is answered false by the default implementation.
   */
  boolean process(OpenInAppBrowserEvent event);

  /**
   * Withdrawal events include a deposit requested from within withdrawal, which is its own type
   * and so has its own overload.
   */
  boolean process(DepositForWithdrawalRequestedEvent event);

  boolean process(OpenWithdrawalScreenEvent event);

  boolean process(WithdrawalRequestedEvent event);

  /**
   * General app events (live chat group check, company localizations fetch, screen data load) are
   * all delegated by default.
   */
  boolean process(CheckLiveChatGroupEvent event);

  boolean process(FetchCompanyLocalizationsEvent event);

  boolean process(LoadScreenDataEvent event);

  /**
   * The custom deposit amount and elective professional page events are delegated by default.
   */
  boolean process(OpenCustomAmountFragmentEvent event);

  boolean process(OpenElectiveProfessionalDescEvent event);

  boolean process(OpenElectiveProfessionalLastPageEvent event);

  /**
   * Questionnaire step, request and submit events; the open event is declared above among the
   * registration events.
   */
  boolean process(QuestionnaireNextStepEvent event);

  boolean process(QuestionnairePreviousStepEvent event);

  boolean process(QuestionnaireRequestEvent event);

  boolean process(QuestionnaireSubmitEvent event);

  /**
   * Completion of social sign-up is a distinct type from MarketsSignUpFinishEvent and has its own
   * overload.
   */
  boolean process(SocialSignUpFinishEvent event);

  /**
   * The schedule event is delegated to processDefault by the default implementation.
   */
  boolean process(SendScheduleEvent event);
}
