/*
 * Inflates the checkbox layout and gives access to its CheckBox and its caption text. setTitle
 * renders the caption from HTML and makes the links in it clickable.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.res.id.LayoutIds
import app.res.id.ViewIds

class CheckBoxComponent(
    private val container: ViewGroup
) {
    /**
     * Inflated with a null root, so container only supplies the context. The view is not attached
     * to any parent until a caller adds it.
     */
    val view: View = LayoutInflater.from(container.context).inflate(LayoutIds.component_checkbox, null)
    val checkBox: CheckBox
        get() = view.findViewById(ViewIds.checkBox)

    fun setTitle(title: String) {
        val checkboxText = view.findViewById<TextView>(ViewIds.tv_check_box)
        checkboxText.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without LinkMovementMethod, links in the HTML would show but not respond to taps.
        checkboxText.movementMethod = LinkMovementMethod.getInstance()
    }
}
