/*
 * Shows a form control as a label: construction inflates one LabelComponent from the container's
 * context, and bind sets the control's title on it and adds the label's view to the container.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import app.step.render.FormControl
import ua.gartevan.dynamicregistration.components.uiViews.LabelComponent

class ComponentView(
    private val container: ViewGroup
) {
    private val label: LabelComponent = createLabel(container)

    fun bind(userInput: FormControl, listener: ((controlCode: String, userActionType: String, userInput: String) -> Unit)) {
        label.setTitle(userInput.title)
        // A View can have only one parent, so a second bind on the same instance would throw when
        // adding the same label view again.
        container.addView(label.view)
    }

    fun createLabel(container: ViewGroup): LabelComponent {
        val component = LabelComponent(container = container)
        return component
    }
}
