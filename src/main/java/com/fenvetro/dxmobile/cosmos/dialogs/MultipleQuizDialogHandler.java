/*
 * Shows the multiple-quiz popups: a notice after registration, and a result dialog after a quiz
 * whose text and buttons depend on the score level and on whether a retake is allowed.
 * showMultipleQuizDialog routes a popup event to one of the two show methods, after making room
 * among the manager's active dialogs. Both show methods keep the built dialog in currentDialog and
 * clear it in a dismiss listener, so the field also tells whether our dialog is open. Button
 * clicks act only by posting events to the manager's UI event listener.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;

import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class MultipleQuizDialogHandler extends DialogHandler {

    public static final String SCORE = "SCORE";
    public static final String MULTIPLE_QUIZZES = "MULTIPLE_QUIZZES";
    public static final String PASSED_HEADER = "PASSED_HEADER";

    /**
     * Non-null only while a dialog built here is showing, because both show paths reset it to null
     * on dismiss; showMultipleQuizDialog and the post-registration popup refuse to show while it
     * is set.
     */
    private AlertDialog currentDialog;

    public MultipleQuizDialogHandler(Context context) {
        super(context);
    }

    private QuestionnaireDataHolder getDataHolder() {
        return DataHolderProvider.INSTANCE.getQuestionnaireDataHolder(getApp());
    }

    private boolean isLowScoreTrader(MarketsScoreLevelEnum msle) {
        return msle == MarketsScoreLevelEnum.LOW;
    }

    /**
     * Lowercases the constants with Locale.ROOT and joins them with an underscore, giving the key
     * multiple_quizzes_passed_header; ROOT keeps the key the same whatever the device language.
     */
    private String resolveDialogTitle() {
        return getApp().getLocalizationService().getTextForKey((MULTIPLE_QUIZZES.toLowerCase(Locale.ROOT) + "_" +
                PASSED_HEADER.toLowerCase(Locale.ROOT)));
    }

    /**
     * Looks up multiple_quizzes_<active quiz>_<score level>_score with every part lowercased; for
     * example, active quiz "A" and level LOW give multiple_quizzes_a_low_score. The data holder
     * must have an active quiz, because its value is lowercased without a null check.
     */
    private String resolveMessage(final MarketsScoreLevelEnum scoreLevel) {
        return isLowScoreTrader(scoreLevel) ? getApp().getLocalizationService().getTextForKey((MULTIPLE_QUIZZES.toLowerCase(Locale.ROOT) + "_"
                + getDataHolder().getActiveQuiz().toLowerCase(Locale.ROOT) + "_" + scoreLevel.name().toLowerCase(Locale.ROOT) + "_" + SCORE.toLowerCase(Locale.ROOT)))
                : getApp().getLocalizationService().getTextForKey((MULTIPLE_QUIZZES.toLowerCase(Locale.ROOT) + "_" + getDataHolder().getActiveQuiz().toLowerCase(Locale.ROOT)
                + "_" + scoreLevel.name().toLowerCase(Locale.ROOT) + "_" + SCORE.toLowerCase(Locale.ROOT)));
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    public void showAfterRegistrationMultiQuizPopup() {
        // The body is deferred to the properties-ready callback, so the open-dialog, feature-flag
        // and display checks run when the callback fires, not when this method is called.
        getApp().getProperties().addPropertiesReadyListener(() -> {
            if (currentDialog == null && getApp().getProperties().isFeatureEnabled("multiple.quiz.enabled")
                    && MessageDisplayer.isDisplayAllowed(getContext())) {
                currentDialog = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                        .setTitle(getApp().getLocalizationService().getTextForKey("multiple_quizzes_relogin_quiz_eligible_header"))
                        .setMessage(getApp().getLocalizationService().getTextForKey("multiple_quizzes_relogin_quiz_eligible_body"))
                        .setDefaultPositiveButton()
                        .setHideTouchOutside(false)
                        .setCancelable(false)
                        .build();
                // Clearing the field on dismiss lets the next popup pass the currentDialog == null
                // guards.
                currentDialog.setOnDismissListener(dialog -> currentDialog = null);
                currentDialog.show();
            }
        });
    }

    public void showMultipleQuizDialog(final MultipleQuizzesPopupEvent popupEvent) {
        // Skips when our own dialog is open, or when another dialog is active and the manager
        // fails to dismiss it; if that dismissal succeeds, the new popup takes its place.
        if (currentDialog != null || (getManager().haveActiveDialogs() && !getManager().dismissActiveDialog())) {
            return;
        }

        // Popup types other than these two show nothing.
        switch (popupEvent.getPopupType()) {
            case COMPLETE_REGISTRATION:
                showAfterRegistrationMultiQuizPopup();
                break;
            case QUIZ_COMPLETED:
                showMultipleQuizResultDialog(popupEvent.getScoreLevel(), popupEvent.isMultipleQuizzesEligible());
                break;
        }
    }

    /**
     * The dialog is not cancelable and ignores outside touches, so the user must pick a button.
     * Levels other than LOW get a title and a go-live or stay-on-demo choice. LOW gets no title,
     * and gets either a retake offer or only the builder's default positive button, depending on
     * multipleQuizzesEligible.
     */
    public void showMultipleQuizResultDialog(final MarketsScoreLevelEnum scoreLevel, boolean multipleQuizzesEligible) {
        DialogBuilder dialogBuilder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
        dialogBuilder.setMessage(resolveMessage(scoreLevel));
        dialogBuilder.setHideTouchOutside(false);
        dialogBuilder.setCancelable(false);

        if (!isLowScoreTrader(scoreLevel)) {
            dialogBuilder.setTitle(resolveDialogTitle());
            dialogBuilder.setPositiveButtonMessage(getApp().getLocalizationService().getTextForKey("multiple_quizzes_go_to_live_button"));
            dialogBuilder.setNegativeButtonMessage(getApp().getLocalizationService().getTextForKey("multiple_quizzes_stay_on_demo_button"));
            dialogBuilder.setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Requests a forced switch to the real account; `this` here is the anonymous
                    // listener, which becomes the event source, and the stay-on-demo button has no
                    // handler, so it only closes the dialog.
                    getManager().getUiEventListener().onEvent(new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL));
                }
            });
        } else {
            if (multipleQuizzesEligible) {
                dialogBuilder.setPositiveButtonMessage(getApp().getLocalizationService().getTextForKey("multiple_quizzes_retake_button"));
                dialogBuilder.setNegativeButtonMessage(getContext().getString(StringResourceIds.cancel));
                dialogBuilder.setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reopens the MULTIPLE_QUIZZES questionnaire so the user can take it
                        // again.
                        getManager().getUiEventListener().onEvent(new OpenQuestionnaireEvent(this, QuestionnaireTypeEnum.MULTIPLE_QUIZZES, true));
                    }
                });
            } else {
                dialogBuilder.setDefaultPositiveButton();
            }
        }
        // This path does not check currentDialog itself; only callers that go through
        // showMultipleQuizDialog get that guard.
        currentDialog = dialogBuilder.build();
        currentDialog.setOnDismissListener(dialog -> currentDialog = null);
        currentDialog.show();
    }

    @Override
    public void setDialogListener(final DialogClickListener dialogListener) {

    }
}
