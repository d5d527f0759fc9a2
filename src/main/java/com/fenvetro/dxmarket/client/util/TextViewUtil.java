/*
 * Makes the first occurrence of a given text inside a TextView's current text clickable,
 * forwarding clicks to a listener. It also makes sure the view has a LinkMovementMethod, without
 * which clickable spans receive no clicks.
 */
package com.fenvetro.dxmarket.client.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

	public static void initClickableText(TextView textView, int clickableTextId, final View.OnClickListener listener) {
		initClickableText(textView, textView.getContext().getString(clickableTextId), listener);
	}

	/**
	 * Does nothing for a null view or when the text is not found. A null listener leaves the span
	 * in place but ignores its clicks.
	 */
	public static void initClickableText(final TextView textView, final String clickableText, final View.OnClickListener listener) {
		if (textView == null)
			return;

		final CharSequence textCS = textView.getText();
		String text = textCS.toString();

		ClickableSpan clickable = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				if (listener == null) {
					return;
				}
				listener.onClick(widget);
			}
		};

		int startIndex = text.indexOf(clickableText);
		int endIndex = clickableText.length() + startIndex;
		if (startIndex == -1) {
			return;
		}

		// Spannable text gets the span in place. Other text is copied with its spans into a
		// SpannableString and set back on the view.
		if (textCS instanceof Spannable) {
			((Spannable) textCS).setSpan(clickable, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		} else {
			SpannableString spannableString = SpannableString.valueOf(textCS);
			spannableString.setSpan(clickable, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.setText(spannableString);
		}

		MovementMethod mm = textView.getMovementMethod();
        // Any other movement method is replaced, and an existing LinkMovementMethod is kept.
        if (mm == null || !(mm instanceof LinkMovementMethod)) {
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

}
