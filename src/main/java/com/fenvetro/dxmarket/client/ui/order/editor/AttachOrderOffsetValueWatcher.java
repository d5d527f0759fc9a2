/*
 * Binds the generic order value watcher to an attached order's offset. Typed text is parsed by
 * setOffset, the shown value and error come from the order's offset strings, and subclasses supply
 * the order.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.widget.EditText;

import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;

public abstract class AttachOrderOffsetValueWatcher extends AbstractOrderValueWatcher<AttachedOrder> {

   public AttachOrderOffsetValueWatcher(EditText valueEdit, ErrorHandler errorHandler) {
      super(valueEdit, errorHandler);
   }

   @Override
   protected String getError(AttachedOrder order) {
      return order.getOffsetErrorString();
   }

   @Override
   protected String getValueString(AttachedOrder order) {
      return order.getOffsetString();
   }

   @Override
   protected boolean setValue(AttachedOrder order, String value) {
      return order.setOffset(value);
   }

}
