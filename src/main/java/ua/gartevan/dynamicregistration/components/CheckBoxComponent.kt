/*
 * Builds a checkbox row for one FormControl: render copies the title and the stored value into the
 * view, attaches a CheckBoxListener that reports each toggle, and then adds the view to the
 * container.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import android.widget.CheckBox
import app.res.id.ViewIds
import ua.gartevan.dynamicregistration.components.uiViews.CheckBoxComponent as CheckBoxView
import app.step.render.FormControl

class CheckBoxComponent(
    private val container: ViewGroup
) {

    val uiView: CheckBoxView = initView(container)



    fun initView(container: ViewGroup): CheckBoxView {
        return CheckBoxView(container)
    }

    fun render(userInput: FormControl, listener: (String, String, String) -> Unit) {
        uiView.setTitle(userInput.title)
        uiView.view.findViewById<CheckBox>(ViewIds.checkBox)
            .isChecked =  java.lang.Boolean.parseBoolean(userInput.currentValue)
        // The listener is attached after the initial state is set, so the prefilled value is not
        // reported.
        uiView.view.findViewById<CheckBox>(ViewIds.checkBox)
            .setOnCheckedChangeListener(
                CheckBoxListener(
                    listener,
                    userInput
                )
            )

        container.addView(uiView.view)
    }

}
