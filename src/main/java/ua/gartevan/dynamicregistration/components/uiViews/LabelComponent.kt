/*
 * Inflates a label layout whose text view shows an HTML title with clickable links. ComponentView
 * creates one, sets its title and adds its view to the container.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.res.id.LayoutIds
import app.res.id.ViewIds

class LabelComponent(container: ViewGroup) {
    val view: View = LayoutInflater.from(container.context).inflate(LayoutIds.component_label, null)

    fun setTitle(title: String) {
        // The view is looked up on each call, so calling setTitle again replaces the previous
        // text.
        val textView = view.findViewById<TextView>(ViewIds.textView)
        textView.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
