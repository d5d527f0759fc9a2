/*
 * Describes a text-input row by adding a TextWatcher to the ValidationItem settings; the setter
 * returns this so calls chain.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items;

import android.text.TextWatcher;

public class EditTextItem extends ValidationItem<EditTextItem> {

  private TextWatcher textWatcher;

  public TextWatcher getTextWatcher() {
    return textWatcher;
  }

  public EditTextItem setTextWatcher(TextWatcher textWatcher) {
    this.textWatcher = textWatcher;
    return this;
  }
}
