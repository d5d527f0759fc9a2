/*
 * Inflates the exposed-dropdown layout, which has a title and a TextInputLayout. setTitle renders
 * HTML into the title and turns on tappable links. The input layout is reached through the
 * property, which looks it up again on each access.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import app.res.id.LayoutIds
import app.res.id.ViewIds

class ExposedDropdownComponent(container: ViewGroup) {
    /**
     * Inflated with a null root, so container only supplies the context. The caller must add view
     * to a parent.
     */
    val view: View = LayoutInflater.from(container.context).inflate(LayoutIds.component_exposed_dropdown, null)
    val textInputLayout: TextInputLayout
        get() = view.findViewById(ViewIds.textInputLayout)

    fun setTitle(title: String) {
        val componentTitle = view.findViewById<TextView>(ViewIds.componentTitle)
        componentTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        componentTitle.movementMethod = LinkMovementMethod.getInstance()
    }
}
