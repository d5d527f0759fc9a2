/*
 * Inflates the multi-line text layout and exposes its TextInputLayout. setHint writes the hint
 * into that same input layout, found by the same id as the property.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import app.res.id.LayoutIds
import app.res.id.ViewIds

class TextAreaComponent(container: ViewGroup) {
    /**
     * Inflated with a null root, so container only supplies the context. The caller must add view
     * to a parent.
     */
    val view: View = LayoutInflater.from(container.context).inflate(LayoutIds.component_edit_text_area, null)
    val textInputLayout: TextInputLayout
        get() = view.findViewById(ViewIds.textInputLayout)

    fun setHint(hint: String) {
        val textInputLayout = view.findViewById<TextInputLayout>(ViewIds.textInputLayout)
        textInputLayout.hint = hint
    }
}
