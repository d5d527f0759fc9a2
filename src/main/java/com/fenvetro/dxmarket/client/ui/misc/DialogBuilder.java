/*
 * Gathers dialog settings through chained setters, then turns them into a Material-styled
 * AlertDialog in build(); setters only store values, so they may be called in any order before
 * build(). Texts come as plain CharSequences or as string resources, the latter optionally
 * formatted with arguments given directly or as further resource ids. Clickable text and link
 * handling are applied from the dialog's show listener, acting on the message view that the shown
 * dialog contains.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmarket.library.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class DialogBuilder {
    
    /**
     * No-op default so every button always has a non-null handler; the handler setters ignore null
     * to keep that true.
     */
    private static final DialogInterface.OnClickListener EMPTY_DIALOG_CLICK_HANDLER = (dialog, which) -> {};
    
    private final Context context;
    private CharSequence title = "";
    private CharSequence message = "";
    /**
     * Button texts start empty rather than null, so build() passes each one to the builder unless
     * a setter has stored null.
     */
    private CharSequence positiveButtonMessage = "";
    private CharSequence negativeButtonMessage = "";
    private CharSequence neutralButtonMessage = "";
    private DialogInterface.OnClickListener positiveHandler = EMPTY_DIALOG_CLICK_HANDLER;
    private DialogInterface.OnClickListener negativeHandler = EMPTY_DIALOG_CLICK_HANDLER;
    private DialogInterface.OnClickListener neutralHandler = EMPTY_DIALOG_CLICK_HANDLER;
    private View customView;
    /**
     * Defaults to the platform message id; both the link movement method and the clickable text
     * act on the view with this id.
     */
    private int messageViewId = android.R.id.message;
    private boolean cancelable = true;
    private boolean hideTouchOutside = true;
    /**
     * Keys are string resource ids whose resolved text is made clickable in the message, using the
     * mapped listener.
     */
    private Map<Integer, View.OnClickListener> clickableTextMap = new HashMap<>();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    private void enableMovementMethod(AlertDialog dialog) {
        TextView messageTV = dialog.findViewById(messageViewId);
        // Skipped when the dialog holds no view with messageViewId.
        if (messageTV!=null) {
            messageTV.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void handleLinks(TextView textView) {
        for (int resId: clickableTextMap.keySet()) {
            TextViewUtil.initClickableText(
                    textView, context.getString(resId), clickableTextMap.get(resId));
        }
    }

    /**
     * Resolves each resource id to its string in order; for example, two ids give a two-element
     * array used as format arguments.
     */
    private String[] prepareArgs(int[] argsResIds) {
        String[] args = new String[argsResIds.length];
        for (int i = 0; i < argsResIds.length; i++) {
            args[i] = context.getString(argsResIds[i]);
        }
        return args;
    }

    public AlertDialog build() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // An empty title leaves the builder without any title, rather than showing an empty custom
        // title view.
        if (!TextUtils.isEmpty(title)) {
            TextView tv = (TextView)LayoutInflater.from(context).inflate(R.layout.custom_dialog_title, null);
            tv.setText(title);
            builder.setCustomTitle(tv);
        }
        if(!TextUtils.isEmpty(message)) {
            // With a custom view, the message goes into its messageViewId view, when it has one,
            // instead of the standard message area.
            if (customView != null) {
                TextView messageView = (TextView)customView.findViewById(messageViewId);
                if (messageView != null) messageView.setText(message);
                else builder.setMessage(message);
                builder.setView(customView);
            }
            else
                builder.setMessage(message);
        } else {
            // Without a message, the custom view is still shown unchanged.
            if (customView != null) {
                builder.setView(customView);
            }
        }

        // Each button is added when its text is non-null; only the CharSequence setters for the
        // negative and neutral buttons can store null.
        if (positiveButtonMessage != null)
            builder.setPositiveButton(positiveButtonMessage, positiveHandler);
        
        if (negativeButtonMessage != null)
            builder.setNegativeButton(negativeButtonMessage, negativeHandler);
        if (neutralButtonMessage != null)
            builder.setNeutralButton(neutralButtonMessage, neutralHandler);

        final AlertDialog dialog = builder.create();
        // Runs on every show, so the link setup reaches the views that the displayed dialog
        // actually contains.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                enableMovementMethod(dialog);
                handleLinks((TextView) dialog.findViewById(messageViewId));
            }
        });
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(hideTouchOutside);
        return dialog;
    }

    public DialogBuilder setCustomDialogView(View view) {
        return setCustomDialogView(view, 0);
    }

    public DialogBuilder setCustomDialogView(View view, int messageViewResId) {
        this.customView = view;
        // Zero keeps the current message id, so the one-argument overload does not reset an id set
        // by an earlier call.
        if (messageViewResId != 0) this.messageViewId = messageViewResId;
        return this;
    }

    public DialogBuilder setCustomDialogView(int layoutId, int messageViewResId) {
        // Inflated without a parent view, so layout params declared on the layout's root are
        // dropped.
        this.customView = LayoutInflater.from(context).inflate(layoutId,null);
        if (messageViewResId != 0) this.messageViewId = messageViewResId;
        return this;
    }
    
    public DialogBuilder setHideTouchOutside(boolean enabled) {
        this.hideTouchOutside = enabled;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setTitle(int strId) {
        title = context.getString(strId);
        return this;
    }

    public DialogBuilder setTitle(int strId, int... args) {
        // The int varargs are resource ids, resolved to strings before they are formatted into the
        // string with id strId.
        String[] arguments = prepareArgs(args);
        title = context.getString(strId, arguments);
        return this;
    }

    public DialogBuilder setTitle(int strId, CharSequence... args) {
        title = context.getString(strId, args);
        return this;
    }

    public DialogBuilder setTitle(CharSequence str) {
        title = str;
        return this;
    }

    public DialogBuilder setMessage(int strId) {
        message = context.getString(strId);
        return this;
    }

    public DialogBuilder setMessage(int strId, int... args) {
        String[] arguments = prepareArgs(args);
        message = context.getString(strId, arguments);
        return this;
    }

    public DialogBuilder setMessage(int strId, CharSequence... args) {
        message = context.getString(strId,args);
        return this;
    }

    public DialogBuilder setMessage(CharSequence str) {
        message = str;
        return this;
    }

    public DialogBuilder setPositiveButtonMessage(int strId) {
        positiveButtonMessage = context.getString(strId);
        return this;
    }

    public DialogBuilder setPositiveButtonMessage(CharSequence str) {
        // Unlike the negative and neutral setters, this one ignores null or empty text, so the
        // positive button keeps its previous text.
        if (!TextUtils.isEmpty(str)) positiveButtonMessage = str;
        return this;
    }

    public DialogBuilder setDefaultPositiveButton() {
        // Uses the platform's standard OK label.
        positiveButtonMessage = context.getString(android.R.string.ok);
        return this;
    }

    public DialogBuilder setNegativeButtonMessage(int strId) {
        negativeButtonMessage = context.getString(strId);
        return this;
    }

    public DialogBuilder setNegativeButtonMessage(CharSequence str) {
        negativeButtonMessage = str;
        return this;
    }

    public DialogBuilder setNeutralButtonMessage(int strId) {
        neutralButtonMessage = context.getString(strId);
        return this;
    }
    
    public DialogBuilder setNeutralButtonMessage(CharSequence str) {
        neutralButtonMessage = str;
        return this;
    }

    public DialogBuilder setPositiveButtonClickHandler(DialogInterface.OnClickListener onClickHandler) {
        // Null is ignored, keeping the previous or no-op handler.
        if (onClickHandler != null) positiveHandler = onClickHandler;
        return this;
    }

    public DialogBuilder setNegativeButtonClickHandler(DialogInterface.OnClickListener onClickHandler) {
        if (onClickHandler != null) negativeHandler = onClickHandler;
        return this;
    }

    public DialogBuilder setNeutralButtonClickHandler(DialogInterface.OnClickListener onClickHandler) {
        if (onClickHandler != null) neutralHandler = onClickHandler;
        return this;
    }

    public DialogBuilder setClickableText(int textId, View.OnClickListener l) {
        // Id zero is ignored; registering the same id again replaces its listener.
        if (textId != 0) clickableTextMap.put(textId, l);
        return this;
    }
}
