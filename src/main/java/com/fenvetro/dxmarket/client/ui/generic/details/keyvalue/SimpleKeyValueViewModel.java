/*
 * Row model whose value is a plain TextView showing a CharSequence. Its title can be given either
 * as text or as a resource id.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

public class SimpleKeyValueViewModel extends AbstractKeyValueViewModel<CharSequence> {

    private TextView view;

    public SimpleKeyValueViewModel(String title, String key) {
        super(title, key);
    }

    public SimpleKeyValueViewModel(int titleResId, String key) {
        super(titleResId, key);
    }

    @Override
    public View initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and kept for updateValue, which must not run before this.
        view = (TextView) inflater.inflate(R.layout.details_text_value, null);
        return view;
    }

    @Override
    public void updateValue(CharSequence value) {
        // The value is written as given, so a Spanned value keeps its styling.
        view.setText(value);
    }
}
