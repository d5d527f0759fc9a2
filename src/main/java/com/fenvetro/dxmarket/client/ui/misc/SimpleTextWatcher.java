package com.fenvetro.dxmarket.client.ui.misc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that does nothing; override only the callbacks needed.
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
