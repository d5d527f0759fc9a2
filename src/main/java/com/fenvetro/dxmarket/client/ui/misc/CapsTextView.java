/*
 * A watcher uppercases the whole text after every change. The constructor then sets the text
 * again, so text already applied from XML attributes also passes through the watcher.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * CapsTextView is {@link android.widget.TextView} which converts input data to all caps letters.
 */
public class CapsTextView extends TextView {

    public CapsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself while replacing the text, otherwise the replace would
                // fire afterTextChanged again without end.
                CapsTextView.this.removeTextChangedListener(this);
                s.replace(0, s.length(), s.toString().toUpperCase());
                CapsTextView.this.addTextChangedListener(this);
            }
        });
        setText(getText());
    }
}
