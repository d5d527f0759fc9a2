/*
 * Shows a single-line text input whose hint is the control's title and adds it to the container.
 * bind loads currentValue without firing the change callback and sets the enabled state. After
 * that, every edit sends (type, uniqueKey, full text) to the listener.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText
import ua.gartevan.dynamicregistration.components.uiViews.TextFieldComponent as TextInputComponent
import app.step.render.FormControl

open class HintTextFieldComponent(private val container: ViewGroup) {
    val view: TextInputComponent = createView(container)
    fun createView(container: ViewGroup): TextInputComponent {
        return TextInputComponent(container)
    }

    open fun bind(userInput: FormControl,  listener: (String, String, String) -> Unit) {
        view.setHint(userInput.title)

        // Hint animation is off while the stored value loads, so the hint does not animate for the
        // preset text.
        view.view.findViewById<TextInputLayout>(R.id.textInputLayout).isHintAnimationEnabled = false

        // The value is set before the change callback is attached and through the no-callback
        // setter, so loading never reaches the listener.
        view.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText)
            .setTextWithNoTextChangeCallback(userInput.currentValue)

        view.view.findViewById<TextInputLayout>(R.id.textInputLayout).isHintAnimationEnabled = true

        // Each change reads the whole current text, so the listener always gets the full value,
        // not just the edited part.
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
