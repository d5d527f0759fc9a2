/*
 * Shows a text area with the control's title as its hint and adds it to the container. bind loads
 * currentValue without firing the change callback and sets the enabled state. After that, every
 * edit sends (type, uniqueKey, full text) to the listener. Unlike HintTextFieldComponent, it
 * leaves hint animation on while loading.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText
import ua.gartevan.dynamicregistration.components.uiViews.TextAreaComponent
import app.step.render.FormControl

open class TextFieldComponent(private val container: ViewGroup) {
    val view: TextAreaComponent = createView(container)
    fun createView(container: ViewGroup): TextAreaComponent {
        return TextAreaComponent(container)
    }

    open fun bind(userInput: FormControl,  listener: (String, String, String) -> Unit) {
        view.setHint(userInput.title)

        // The value is loaded before the callback is attached and through the no-callback setter,
        // so the initial text is never reported.
        view.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText)
            .setTextWithNoTextChangeCallback(userInput.currentValue)

        // The listener receives the whole current text on each change, not only the edited part.
        view.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText).setOnTextChanged {
            var value =
                view.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText)
                    .editableText.toString()
            listener.invoke(userInput.type, userInput.uniqueKey, value)
        }
        // set enable
        view.view.findViewById<TextInputLayout>(R.id.textInputLayout).isEnabled = userInput.isEnabled


        container.addView(view.view)
    }
}
