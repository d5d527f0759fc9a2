/*
 * Row model whose value is a single TextView that takes both its text and its color from a
 * ColoredValue.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

public class ColoredKeyValueViewModel extends AbstractKeyValueViewModel<ColoredValue> {
	
    private TextView view;

    public ColoredKeyValueViewModel(int titleResId, String key) {
        super(titleResId, key);
    }

    @Override
    public View initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Kept so updateValue can write into it; updateValue therefore requires initView first.
        view = (TextView) inflater.inflate(R.layout.details_text_value, null);
        return view;
    }

    @Override
    public void updateValue(ColoredValue value) {
        view.setText(value.getText());
        view.setTextColor(value.getColor());
    }
}
