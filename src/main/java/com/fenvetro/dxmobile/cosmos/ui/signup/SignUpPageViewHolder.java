/*
 * Base for one step of a multi-step sign-up form. Subclasses supply the step number, build their
 * fields and reload page data, while this class links each field to a validation container. Each
 * container is registered with the sign-up data holder under the step number and also kept in
 * validatorMap, so later validation, value setting and removal can find it again. The holder
 * reacts to data-holder events by focusing or scrolling to the first invalid field, refreshing the
 * scroll-area next button, or reloading page content. It reacts to keyboard changes by showing or
 * hiding the button container.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.CheckboxFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.validation.CosmosSpinnerFieldContainer;
import com.fenvetro.dxmobile.cosmos.validation.CosmosTextInputFieldContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public abstract class SignUpPageViewHolder extends SimpleViewHolder implements DXMarketApplication.KeyboardListener {

    /**
     * Keys are mixed: checkboxes and EditTexts use the view object itself, while spinners and
     * TextInputLayouts use their view id as an autoboxed Integer. Every lookup must use the same
     * kind of key its add method used. The LinkedHashMap keeps entries in the order fields were
     * added.
     */
    protected final Map<Object, FieldValueContainer> validatorMap;
    protected final LinearLayout itemsContainer;
    protected final ScrollView scrollView;
    protected final MarketsFieldValidationErrorStringProvider errorProvider;
    /**
     * May be null when the layout lacks the container; onKeyboardStateChanged checks for that.
     */
    private final View footerButtonContainer;
    private final SignUpNextBtnInterface nextBtnListener;
    private Button footerButton;
    /**
     * Plain storage for the page's title resource id, read and written by callers; 0 until set.
     */
    private int screenTitleId;

    public SignUpPageViewHolder(final Context context, View root, UIEventListener performer, final SignUpNextBtnInterface nextBtnListener) {
        super(context, root, performer);
        getApp().addKeyboardListener(this);

        validatorMap = new LinkedHashMap<>();

        // The risk-warning error is formatted with getRiskWarningTypeStatementText() each time the
        // error is requested, so a subclass override is picked up then rather than here.
        errorProvider = new MarketsFieldValidationErrorStringProvider(context) {
            @Override
            public String getRiskWarningTypeStatementError() {
                return context.getString(StringResourceIds.risk_warning_type_statement_error, getRiskWarningTypeStatementText());
            }
        };

        this.nextBtnListener = nextBtnListener;

        itemsContainer = (LinearLayout) root.findViewById(ViewIds.sign_up_step_container);

        scrollView = (ScrollView) root.findViewById(ViewIds.sign_up_step_scroll);

        footerButtonContainer = root.findViewById(ViewIds.sign_up_scroll_button_container);
        footerButton = ((Button) root.findViewById(ViewIds.sign_up_scroll_next_button));
        // The scroll-area next button is optional in the layout, so its later use in onEvent also
        // checks for null.
        if (footerButton != null) {
            footerButton.setText(nextBtnListener.getFooterButtonTitle());
            nextBtnListener.addNextButtonListener(footerButton);
        }

        getDataHolder().addListener(this);
        getApp().addKeyboardListener(this);
        // Called while this constructor runs, so a subclass override executes before that
        // subclass's own field initializers and constructor body.
        checkSignUpData();
    }

    /**
     * Step number under which validators are registered and removed in the data holder; it also
     * decides which page reacts to a SCROLL event.
     */
    protected abstract int getSignUpStepNumber();

    protected abstract void initSignUpStepItems();

    protected abstract void setDataFromTO();

    /**
     * Wraps a selection callback so that, after delegating, the validator stored under spinnerId
     * has its error cleared and is validated again. When the listener is the string-title subtype,
     * the wrapper is built as that subtype too, so getTitle stays reachable. validatorMap must
     * already hold an entry under spinnerId (autoboxed), or get returns null and the call throws.
     */
    private MarketsTextFieldUtils.SpinnerSelectCallBack getCallBackListener(final MarketsTextFieldUtils.SpinnerSelectCallBack listener, final int spinnerId) {
        if (listener instanceof MarketsTextFieldUtils.SpinnerSelectStringCallBack) {
            return new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {
                @Override
                public void onItemSelected(BaseEnum anEnum) {
                    listener.onItemSelected(anEnum);
                    validatorMap.get(spinnerId).clearError();
                    validatorMap.get(spinnerId).validate();
                }

                @Override
                public int getTitleId(BaseEnum anEnum) {
                    return listener.getTitleId(anEnum);
                }

                @Override
                public String getTitle(BaseEnum anEnum) {
                    return ((MarketsTextFieldUtils.SpinnerSelectStringCallBack) listener).getTitle(anEnum);
                }
            };
        }

        return new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum anEnum) {
                listener.onItemSelected(anEnum);
                validatorMap.get(spinnerId).clearError();
                validatorMap.get(spinnerId).validate();
            }

            @Override
            public int getTitleId(BaseEnum anEnum) {
                return listener.getTitleId(anEnum);
            }
        };
    }

    /**
     * The error label must be inside itemsContainer; the container's error text is the fixed
     * errorString, and the map key is the checkbox itself.
     */
    protected void addCheckBoxFieldValidator(final CheckBox checkBox, int errorLabelId, final String errorString) {
        final TextView errorText = (TextView) itemsContainer.findViewById(errorLabelId);

        FieldValueContainer validator = new CheckboxFieldContainer(checkBox, errorText) {
            @Override
            protected String getError() {
                return errorString;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), validator);
        validatorMap.put(checkBox, validator);
    }

    /**
     * Attaches the watcher and validates the field when it loses focus. Views with no entry in
     * validatorMap are skipped, so this works with or without addEditTextFieldValidator.
     */
    protected void addEditTextField(EditText field, SimpleTextWatcher listener) {
        field.addTextChangedListener(listener);
        field.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && validatorMap.containsKey(view)) {
                validatorMap.get(view).validate();
            }
        });
    }

    protected void addEditTextFieldValidator(EditText field, int errorLabelId, final FieldValueValidator[] validators) {
        TextView errorText = (TextView) itemsContainer.findViewById(errorLabelId);

        FieldValueContainer validatorContainer = new CosmosEditTextFieldContainer(field, errorText) {
            @Override
            public FieldValueValidator[] getValidators() {
                return validators;
            }
        };

        getDataHolder().addValidationListener(getSignUpStepNumber(), validatorContainer);

        validatorMap.put(field, validatorContainer);
    }

    /**
     * Fetched from the provider on every call, so registrations and removals go through whatever
     * holder it returns for the app.
     */
    protected SignUpDataHolder getDataHolder() {
        return DataHolderProvider.factory.getFullSignUpDataHolder2(getApp());
    }

    /**
     * Each overload opens a help message when the view is clicked; the view must exist inside
     * itemsContainer or findViewById returns null and the call throws. This one takes a title
     * resource and dialog text, the String overload builds a message-only dialog with the default
     * positive button, and the third takes title and text resource ids.
     */
    protected void addQuestionMarkListener(int viewId, int textId, CharSequence dialog) {
        itemsContainer.findViewById(viewId).setOnClickListener(
                view -> getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(getContext().getString(textId), dialog));
    }

    protected void addQuestionMarkListener(int viewId, String dialog) {
        itemsContainer.findViewById(viewId).setOnClickListener(
                view -> getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                        .setMessage(dialog)
                        .setDefaultPositiveButton()
                        .build()
                        .show());
    }

    protected void addQuestionMarkListener(int viewId, int titleId, int textId) {
        itemsContainer.findViewById(viewId).setOnClickListener(view -> this.showMessage(titleId, textId));
    }

    protected <T extends BaseEnum> Spinner addSpinnerField(View field, int errorLabelId, List<T> items, MarketsTextFieldUtils.SpinnerSelectCallBack selectListener) {
        // Index -1 makes addView append the field after all existing children.
        return this.addSpinnerField(field, errorLabelId, items, -1, selectListener);
    }

    protected void addSpinnerFieldValidator(Spinner field, int errorLabelId, int errorId) {
        TextView errorText = (TextView) itemsContainer.findViewById(errorLabelId);
        // An errorId of -1 gives an empty error string instead of a resource lookup; the map key
        // is the spinner's id.
        final String error = errorId == -1 ? "" : getContext().getString(errorId);
        FieldValueContainer validatorContainer = new CosmosSpinnerFieldContainer(field, errorText, error);

        getDataHolder().addValidationListener(getSignUpStepNumber(), validatorContainer);

        validatorMap.put(field.getId(), validatorContainer);
    }

    protected void addTextInputLayoutValidator(TextInputLayout inputLayout, final FieldValueValidator[] validators) {
        FieldValueContainer validatorContainer = new CosmosTextInputFieldContainer(getContext(), inputLayout) {
            @Override
            public FieldValueValidator[] getValidators() {
                return validators;
            }
        };

        getDataHolder().addValidationListener(getSignUpStepNumber(), validatorContainer);

        // Keyed by view id, matching setTextInputLayoutValue and terminateMultiselectField.
        validatorMap.put(inputLayout.getId(), validatorContainer);
    }

    public int getScreenTitleId() {
        return screenTitleId;
    }

    /**
     * Finds the child of itemsContainer whose id equals the id of addedView's direct parent.
     * Matching is by id, not identity, so the first child with that id wins. For example, a parent
     * that is the third child yields 2; a null view or no match yields -1.
     */
    protected int getViewParentPosition(View addedView) {
        if (addedView == null) {
            return -1;
        }
        View dataView = (View) addedView.getParent();
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {
            if (dataView.getId() == itemsContainer.getChildAt(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hook run at the end of the constructor; it does nothing here.
     */
    protected void checkSignUpData() {

    }

    protected void showMessage(int titleId, int messageId) {
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(titleId, messageId);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent changeEvent = (DataHolderChangedEvent) event;

            // Only the page whose step number matches the holder's current step handles SCROLL,
            // and it consumes the event by returning true without calling super.
            if ("SCROLL".equals(changeEvent.getDataName()) && getDataHolder().getSignUpStep() == getSignUpStepNumber()) {
                final View scrollToView = getDataHolder().getFirstErrorContainer().getView();

                if (scrollToView instanceof EditText) {
                    // Clearing focus first turns requestFocus into a real focus change even for an
                    // already focused field. This also fires the addEditTextField focus listener,
                    // which validates the field.
                    if (scrollToView.isFocused()) {
                        scrollToView.clearFocus();
                    }
                    scrollToView.requestFocus();
                    getApp().showKeyboard(scrollToView);
                } else {
                    // center the first invalid field in the scroll view
                    scrollView.post(() -> {
                        // The target is centerY minus half the height. With height 800 and a field
                        // centre at 1500, it scrolls to -800 + 400 + 1500 = 1100, which puts the
                        // centre 400 px below the top.
                        int scrollViewHeight = scrollView.getHeight();
                        Rect hitRect = UIUtils.getHitRect(scrollToView, scrollView);
                        int errorCenterY = hitRect.centerY();
                        scrollView.smoothScrollTo(0, -scrollViewHeight + scrollViewHeight / 2 + errorCenterY);
                    });
                }

                return true;
            } else if ("sign_up_page_number_property".equals(changeEvent.getDataName())) {
                if (footerButton != null) {
                    footerButton.setText(nextBtnListener.getFooterButtonTitle());
                    nextBtnListener.addNextButtonListener(footerButton);
                }
            } else if ("UpdatePageContentEvent".equals(changeEvent.getDataName())) {
                // The registration-mode hook runs before setDataFromTO.
                initRegistrationMode();
                setDataFromTO();
            }
        }

        return super.onEvent(event);
    }

    protected void initRegistrationMode() {

    }

    @Override
    public void onKeyboardStateChanged(boolean visible, int height) {
        if (footerButtonContainer != null) {
            // The container is shown only while the keyboard is visible, the reverse of
            // SignUpFooterViewHolder, which hides its button then.
            footerButtonContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void openUrl(String url) {
        // Hands the parsed URI to whichever activity handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(intent);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    protected void selectSpinnerItem(Spinner spinner, BaseEnum item) {
        if (spinner == null) {
            return;
        }

        MarketsTextFieldUtils.selectSpinnerItem(spinner, item);

        // Validation is skipped when the selected position equals the adapter's item count. With 5
        // items, positions 0 to 4 validate and position 5 does not. The spinner's id must have an
        // entry in validatorMap.
        if (spinner.getSelectedItemPosition() != spinner.getAdapter().getCount()) {
            validatorMap.get(spinner.getId()).validate();
        }
    }

    protected void setEditTextFieldValue(EditText field, String value) {
        field.setText(value);
        // value must not be null; an empty value sets the text without running the validator.
        if (!value.isEmpty()) {
            validatorMap.get(field).validate();
        }
    }

    public void setScreenTitleId(int screenTitleId) {
        this.screenTitleId = screenTitleId;
    }

    protected void setTextInputLayoutValue(TextInputLayout inputLayout, String value) {
        // TextUtils.isEmpty treats null like an empty string, so both clear the text without
        // validating. The layout must contain an EditText.
        if(!TextUtils.isEmpty(value)) {
            inputLayout.getEditText().setText(value);

            validatorMap.get(inputLayout.getId()).validate();
        } else {
            inputLayout.getEditText().setText("");
        }
    }

    protected void terminateCheckBoxField(CheckBox checkbox, View pendingView) {
        if (checkbox == null) {
            return;
        }

        checkbox.setChecked(false);
        // The container is read from the map before its entry is removed, since deregistering
        // needs that same instance.
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(checkbox));
        validatorMap.remove(checkbox);

        // pendingView is removed from itemsContainer, while the checkbox itself is only hidden.
        itemsContainer.removeView(pendingView);
        itemsContainer.requestLayout();
        checkbox.setVisibility(View.GONE);
    }

    protected void terminateEditTextField(EditText field, TextWatcher editTextWatcher) {
        if (field == null) {
            return;
        }

        // The text is cleared while the watcher is still attached, so the watcher sees the field
        // go empty. editTextWatcher must be the instance passed to addEditTextField, or removal
        // has no effect.
        field.getText().clear();

        field.setOnFocusChangeListener(null);
        field.removeTextChangedListener(editTextWatcher);

        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(field));
        // The error is cleared before the entry is removed, because after removal the container
        // can no longer be reached through the map.
        validatorMap.get(field).clearError();
        validatorMap.remove(field);

        field.setVisibility(View.GONE);
    }

    protected void terminateMultiselectField(TextInputLayout field) {
        if (field == null) {
            return;
        }

        // Keyed by id like TextInputLayouts. removeView takes the layout's parent, so the row
        // disappears only when that parent is a direct child of itemsContainer.
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(field.getId()));
        validatorMap.remove(field.getId());

        itemsContainer.removeView(((View)field.getParent()));
        itemsContainer.requestLayout();
    }

    protected void terminateQuestionMarkListener(int viewId) {
        itemsContainer.findViewById(viewId).setOnClickListener(null);
    }

    protected void terminateSpinnerField(Spinner field) {
        if (field == null) {
            return;
        }

        // Spinner counterpart of terminateMultiselectField: id key, and the spinner's parent row
        // is removed.
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(field.getId()));
        validatorMap.remove(field.getId());

        itemsContainer.removeView(((View)field.getParent()));
        itemsContainer.requestLayout();
    }

    protected void updateValidators(EditText field, int errorLabelId, final FieldValueValidator[] validators) {
        if (field == null) {
            return;
        }

        // Swaps the validator set: the old container is deregistered and its error cleared, then a
        // new one is registered for the same step. The watcher and focus listener stay attached.
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(field));
        validatorMap.get(field).clearError();
        validatorMap.remove(field);

        addEditTextFieldValidator(field, errorLabelId, validators);
    }

    protected String getRiskWarningTypeStatementText() {
        // Default argument for the risk-warning error message.
        return "";
    }

    protected <T extends BaseEnum> Spinner addSpinnerField(View field, int errorLabelId, List<T> items, int index, MarketsTextFieldUtils.SpinnerSelectCallBack selectListener) {
        // Inserts the field at index, then initializes it with a wrapped callback that looks up
        // its validator under errorLabelId.
        itemsContainer.addView(field, index);
        return MarketsTextFieldUtils.initSpinnerField(getContext(), field, errorLabelId, items, getCallBackListener(selectListener, errorLabelId), true);
    }

}
