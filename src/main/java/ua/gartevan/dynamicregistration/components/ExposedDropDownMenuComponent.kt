/*
 * Builds an exposed dropdown field for one FormControl and adds it to the given container. The
 * field view is created when the component is constructed, and bind fills it in. For a Select
 * control, bind sets the hint and builds a DropDownAdapter from the options. Picking an item
 * stores the option's key in the edit text's tag, shows the option's display name, and passes
 * (type, uniqueKey, key) to the listener. For every control, bind also sets the title, the current
 * text and the enabled state.
 */
package ua.gartevan.dynamicregistration.components

import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.dropdown.DropDownAdapter
import ua.gartevan.dynamicregistration.components.dropdown.DropDownMenuItem
import ua.gartevan.dynamicregistration.components.uiViews.ExposedDropdownComponent
import app.step.render.FormControl

class ExposedDropDownMenuComponent(
    private val container: ViewGroup
) {
    /**
     * Created during construction from the same container that bind later adds it to, so the view
     * exists before any bind call.
     */
    val view: ExposedDropdownComponent = createView(container)

    /**
     * Only called from bind for a Select control, so the cast here does not fail. The list order
     * fixes which option each click position refers to.
     */
    private fun setupAdapter(userInput: FormControl, listener: (String, String, String) -> Unit) {
        // Each item's id is its index in the list, so with three options the ids are 0, 1 and 2,
        // matching the click positions.
        var list = ArrayList<DropDownMenuItem>()
        val options = (userInput as FormControl.Select).options
        for (option in options) {
            val menuItem = DropDownMenuItem(
                id = list.size.toLong(),
                name = option.displayName,
                code = option.key
            )
            list.add(menuItem)
        }
        val adapter = getAdapter(view, list)
        view.view.findViewById<AutoCompleteTextView>(R.id.dropDownExposedEditText)
            .setAdapter(adapter)
        // The click position indexes the same list given to the adapter. For an option with key
        // "ua" and name "Ukraine", a click sets the tag to "ua", the text to "Ukraine", and calls
        // listener(type, uniqueKey, "ua"). The listener gets the key, not the shown name.
        view.view.findViewById<AutoCompleteTextView>(R.id.dropDownExposedEditText)
            .setOnItemClickListener { _, _, position, _ ->
                view.view.findViewById<AutoCompleteTextView>(R.id.dropDownExposedEditText)
                    .tag = list[position].code
                view.view.findViewById<AutoCompleteTextView>(R.id.dropDownExposedEditText)
                    .setText(list[position].name)
                listener(userInput.type, userInput.uniqueKey, list[position].code)
            }
    }

    /**
     * The adapter draws each option with the popup item layout and shows its text in the
     * dropdown_menu_item_id view.
     */
    private fun getAdapter(
        view: ExposedDropdownComponent,
        list: ArrayList<DropDownMenuItem>
    ): DropDownAdapter {
        return DropDownAdapter(
            view.view.context,
            R.layout.component_exposed_dropdown_menu_popup_item,
            R.id.dropdown_menu_item_id,
            list
        )
    }

    fun createView(container: ViewGroup): ExposedDropdownComponent {
        return ExposedDropdownComponent(container)
    }

    fun bind(
        userInput: FormControl,
        listener: (String, String, String) -> Unit
    ) {
        // set hint
        if (userInput is FormControl.Select) {
            view.view.findViewById<TextInputLayout>(R.id.textInputLayout)
                .hint = userInput.hint
            // setupAdapter casts to Select, so it must stay inside this check.
            setupAdapter(userInput, listener)
        }
        // set title
        view.setTitle(userInput.title)

        // set current value

        //disable animation
        view.view.findViewById<TextInputLayout>(R.id.textInputLayout)
            .isHintAnimationEnabled = false

        // currentValue is shown exactly as given and is not mapped to an option name. Hint
        // animation is off around this call, so the hint moves straight to its final place.
        view.view.findViewById<AutoCompleteTextView>(R.id.dropDownExposedEditText)
            .setText(userInput.currentValue)

        //enable animation
        view.view.findViewById<TextInputLayout>(R.id.textInputLayout)
            .isHintAnimationEnabled = true


        // set enable
        view.view.findViewById<TextInputLayout>(R.id.textInputLayout).isEnabled = userInput.isEnabled

        // The view is added only after it is fully configured.
        container.addView(view.view)
    }
}
