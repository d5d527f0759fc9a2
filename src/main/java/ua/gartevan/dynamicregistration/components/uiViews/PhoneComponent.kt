/*
 * Inflates the phone layout and exposes its input layout. This one is found by the
 * phoneTextInputLayout id, not the textInputLayout id the other components use.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import app.res.id.LayoutIds
import app.res.id.ViewIds

class PhoneComponent(container: ViewGroup) {
    val view: View = LayoutInflater.from(container.context).inflate(LayoutIds.component_phone, null)
    val textInputLayout: TextInputLayout
        get() = view.findViewById(ViewIds.phoneTextInputLayout)
}
