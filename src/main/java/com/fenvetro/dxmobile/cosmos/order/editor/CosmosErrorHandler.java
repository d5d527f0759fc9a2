/*
 * Collects one validation message per order-entry field, marks each field's background and shows
 * all messages together in a single error TextView. setErrorToField stores a message and calls
 * updateErrors, which rebuilds the text through getErrorText; getErrorText also resets every
 * stored field's background through doSetError. A keyboard show or hide repeats the same rebuild.
 * clear restores the fields' backgrounds, empties the map and hides the view.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.ErrorHandler;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.DrawableIds;
import app.resources.StringResourceIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

import java.util.HashMap;
import java.util.Map;

public class CosmosErrorHandler extends SimpleViewHolder implements ErrorHandler, DXMarketApplication.KeyboardListener {

    /**
     * Keyed by field, so a new message for the same field replaces the old one. A null or empty
     * message stays in the map but adds no text and gives the field its default background.
     */
    private final HashMap<EditText, String> currentErrors = new HashMap<>();
    private final TextView errorView;
    /**
     * Taken from a throwaway EditText built in the constructor, and used to restore fields that
     * have no error.
     */
    private final Drawable defaultDrawableBg;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public CosmosErrorHandler(Context context, View rootView, UIEventListener listener) {
        super(context, rootView, listener);
        errorView = (TextView) rootView.findViewById(ViewIds.error_text_field);
        EditText editText = new EditText(context);
        defaultDrawableBg = editText.getBackground();
        // Registers this handler, so every keyboard state change rebuilds the error text and field
        // backgrounds.
        getApp().addKeyboardListener(this);
    }

    private SpannableStringBuilder getErrorText() {
        StringBuilder fullError = new StringBuilder();
        for (Map.Entry<EditText, String> e : currentErrors.entrySet()) {
            String et = e.getValue();
            // Backgrounds are reset for every entry, including entries with empty messages, before
            // their text is checked.
            doSetError(e.getKey(), et);
            if (et != null && et.length() > 0) {
                fullError.append(et).append(".\n");
            }
        }
        if (fullError.length() > 0) {
            String errorPreffix = errorView.getContext().getResources().getString(StringResourceIds.order_entry_error);

            // With messages "A" and "B" the buffer is "A.\nB.\n", and this step makes it "P
            // A.\nB.\n" for prefix P. The substring then drops the trailing newline. HashMap
            // iteration order decides the order of the messages.
            fullError.insert(0, errorPreffix + " ");
            SpannableStringBuilder ssb = new SpannableStringBuilder(fullError.substring(0,
                    fullError.length() - 1));
            // The red style covers only the prefix, not the space or the messages after it.
            ssb.setSpan(new TextAppearanceSpan(errorView.getContext(), StyleIds.RedErrorText), 0,
                    errorPreffix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return ssb;
        }
        // Null means there is no non-empty message, and updateErrors hides the view.
        return null;
    }

    private void updateErrors() {
        SpannableStringBuilder errorText = getErrorText();
        if (errorText != null) {
            errorView.setText(errorText);
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clear() {
        errorView.setText("");
        errorView.setVisibility(View.GONE);
        // Backgrounds are restored before the map is cleared, because afterwards the fields can no
        // longer be reached.
        for (EditText field : currentErrors.keySet()) {
            doSetError(field, null);
        }
        currentErrors.clear();
    }

    protected void doSetError(EditText anchorView, String error) {
            if (error == null || error.length() == 0) {
                anchorView.setBackgroundDrawable(defaultDrawableBg);
            } else {
                anchorView.setBackgroundResource(DrawableIds.error_field);
            }
    }

    @Override
    public void onKeyboardStateChanged(boolean isShown, int fullHeight) {
        updateErrors();
    }

    @Override
    public void setErrorToField(EditText anchorView, String errorString) {
        // A field whose text is blank after trimming is ignored. No message is stored and any
        // earlier message for it stays.
        if (TextUtils.isEmpty(anchorView.getText().toString().trim())) {
            return;
        }
        currentErrors.put(anchorView, errorString);
        updateErrors();
    }
}
