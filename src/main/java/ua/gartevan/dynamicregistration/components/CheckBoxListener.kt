/*
 * Forwards each checked-state change to the form callback as the control's type, its unique key
 * and the new state as "true" or "false".
 */
package ua.gartevan.dynamicregistration.components

import android.widget.CompoundButton
import app.step.render.FormControl

internal class CheckBoxListener(private val listener: (String, String, String) -> Unit, private val userInput: FormControl) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        listener(userInput.type, userInput.uniqueKey, isChecked.toString())
    }
}
