/*
 * Contract for showing an error on an edit field and for clearing errors.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.widget.EditText;

public interface ErrorHandler {

   void setErrorToField(EditText field, String error);

   void clear();

}
