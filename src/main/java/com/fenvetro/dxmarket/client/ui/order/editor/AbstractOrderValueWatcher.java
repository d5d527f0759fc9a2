package com.fenvetro.dxmarket.client.ui.order.editor;

import android.text.Editable;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.Utils;

/**
 * Pushes the field's text into an order value on every edit. If the order rejects the text, the
 * field is rewritten from the order's current value.
 */
public abstract class AbstractOrderValueWatcher<OT> extends SimpleTextWatcher {

   private final EditText valueEdit;
   private final ErrorHandler errorHandler;

   public AbstractOrderValueWatcher(EditText valueEdit, ErrorHandler errorHandler) {
      this.valueEdit = valueEdit;
      this.errorHandler = errorHandler;
   }

   protected abstract String getValueString(OT order);

   protected abstract boolean setValue(OT order, String value);

   protected abstract String getError(OT order);

   protected abstract OT order();

   @Override
   public void afterTextChanged(Editable s) {
      final OT order = order();
      String newText = valueEdit.getText().toString();

      // setValue returns false on rejection. The text is then trimmed of leading zeros, and its
      // decimals are patched from the accepted value.
      if (!setValue(order, newText)) {
         newText = GenericOrderViewHolder.trimLeadingZerosWithSelectionShift(newText, valueEdit);
         //restore old text. old value is ok - so decimal digits in edittext must be restored from it to avoid jumping
         GenericOrderViewHolder.setNewValue(valueEdit, Utils.patchDecimal(newText, getValueString(order)), false);
      }
      // An empty field shows the order's current value as a hint.
      if (newText.length() == 0) {
         valueEdit.setHint(getValueString(order));
      }
      // the error is set immediately and once more after pending UI updates
      final String error = getError(order);
      errorHandler.setErrorToField(valueEdit, error);
      valueEdit.post(new Runnable() {
         @Override
         public void run() {
            errorHandler.setErrorToField(valueEdit, error);
         }
      });
   }

}
