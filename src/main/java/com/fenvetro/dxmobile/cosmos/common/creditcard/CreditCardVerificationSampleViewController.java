/*
 * Fills the credit card sample layout with an explanation text and a card image, chosen by the tag
 * given at construction. The front tag sets plain text and the front image. The back tag makes the
 * text between parentheses clickable, opening a CVV explanation message, and sets the back image.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class CreditCardVerificationSampleViewController extends ViewController {

    /**
     * Compared against the sample fragment's TAG_FRONT_SAMPLE and TAG_BACK_SAMPLE; any other value
     * leaves the layout's own text and image.
     */
    private String tag;

    public CreditCardVerificationSampleViewController(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    private void prepareUI(View view) {
        TextView explanationText = (TextView) view.findViewById(ViewIds.credit_card_explanation_text);
        ImageView cardImage = (ImageView) view.findViewById(ViewIds.credit_card_sample_card_img);
        // tag must be non-null here, since equals is called on it.
        if (tag.equals(CreditCardVerificationSampleFragment.TAG_FRONT_SAMPLE)) {
            explanationText.setText(getContext().getString(StringResourceIds.credit_card_verification_front_sample));
            cardImage.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.cc_card_front_example));
        } else if (tag.equals(CreditCardVerificationSampleFragment.TAG_BACK_SAMPLE)) {
            String text = getContext().getString(StringResourceIds.credit_card_verification_back_sample);
            SpannableString spannableString = new SpannableString(text);

            // With text "CVV (what is this?)", the span runs from index 5 to 18, covering exactly
            // "what is this?".
            ClickableSpan questionClickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    // Each tap creates a new displayer from the app's vendor factory for this
                    // context.
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                            .showMessage(getContext().getString(StringResourceIds.credit_card_verification_cvv1_dialog_msg));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link colour that super applies but removes the underline.
                    ds.setUnderlineText(false);
                }

            };

            // the text between the parentheses opens an explanation dialog
            spannableString.setSpan(questionClickableSpan, text.indexOf("(") + 1, text.indexOf(")"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            explanationText.setText(spannableString);
            // Without LinkMovementMethod the span would be drawn but taps would never reach
            // onClick.
            explanationText.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the selection flash when the link is pressed.
            explanationText.setHighlightColor(Color.TRANSPARENT);

            cardImage.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.cc_card_back_example));
        }
    }

    @Override
    protected View createView() {
        // prepareUI runs once for each inflated view, so every new view gets its text and image
        // set.
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.verify_credit_card_sample_fragment, null);
        prepareUI(contentView);
        return contentView;
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }

}
