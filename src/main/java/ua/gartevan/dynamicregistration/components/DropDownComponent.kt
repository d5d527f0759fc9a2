/*
 * Renders a dropdown field backed by a PopupMenu whose items each carry an option's key and
 * display name in intent extras. Choosing an item stores the key as the edit text's tag and shows
 * the name as its text. The text-change callback then reports the tag to the form callback as
 * (type, uniqueKey, value). Hint, options and enabled state come from the FormControl, and the
 * view is added to the container last.
 */
package ua.gartevan.dynamicregistration.components

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.res.id.ViewIds
import ua.gartevan.dynamicregistration.components.uiViews.DropdownComponent
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText
import app.step.render.FormControl
import app.step.render.Selection

class DropDownComponent(
    private val container: ViewGroup
) {

    val uiView: DropdownComponent = initView(container)
    /**
     * A new menu is created on every render and anchored to the edit text; populateMenu must run
     * only after it is set.
     */
    private lateinit var dropDownPopupMenu: PopupMenu

    fun initView(container: ViewGroup): DropdownComponent {
        return DropdownComponent(container)
    }

    /**
     * The menu is cleared first, so a repeated call replaces the options instead of appending to
     * them.
     */
    private fun populateMenu(list: List<Selection>) {
        dropDownPopupMenu.menu.clear()

        list.forEach {
            // The key and the name travel in the item's intent extras, and the click listener in
            // render reads them back.
            val menuIntent = Intent().apply {
                replaceExtras(
                    bundleOf(
                        DROP_DOWN_KEY to it.key,
                        DROP_DOWN_NAME_KEY to
                            it.displayName
                    )
                )
            }
            dropDownPopupMenu.menu.add(it.displayName).apply {
                intent = menuIntent
            }
        }
    }

    fun render(userInput: FormControl, listener: (String, String, String) -> Unit) {
        uiView.setTitle(userInput.title)

        dropDownPopupMenu = PopupMenu(uiView.view.context, uiView.view.findViewById(ViewIds.dropDownEditText))
        dropDownPopupMenu.setOnMenuItemClickListener { item ->
            val selectedKey = item.intent.extras?.getString(DROP_DOWN_KEY)
            val selectedName = item.intent.extras?.getString(
                DROP_DOWN_NAME_KEY
            )
            // The tag is set before the text because setText fires the text-change callback, which
            // reads the tag.
            uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.dropDownEditText)
                .setTag(selectedKey)
            uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.dropDownEditText)
                .setText(selectedName)
            // Returning true marks the menu click as handled.
            true
        }

        uiView.view.findViewById<TextInputEditText>(ViewIds.dropDownEditText)
            .setOnClickListener {
                dropDownPopupMenu.show()
            }

        // Only Select controls get a hint and options; for other control types the menu stays
        // empty.
        if (userInput is FormControl.Select) {
            uiView.view.findViewById<TextInputLayout>(ViewIds.textInputLayout).hint = userInput.hint
            populateMenu(userInput.options)
        }

        // Hint animation is off during the prefill; the prefill sets only the text and runs before
        // the text-change callback is registered.
        uiView.view.findViewById<TextInputLayout>(ViewIds.textInputLayout).isHintAnimationEnabled = false
        uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.dropDownEditText)
            .setTextWithNoTextChangeCallback(userInput.currentValue)
        uiView.view.findViewById<TextInputLayout>(ViewIds.textInputLayout).isHintAnimationEnabled = true

        uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.dropDownEditText)
            .setOnTextChanged {

                    // The value reported is the tag, that is, the selected option's key, not the
                    // visible name.
                    listener(
                        userInput.type,
                        userInput.uniqueKey,
                        if (userInput.type ==
                            COUNTRY ||
                            userInput.type == ALLOWED_COUNTRIES
                        ) {
                            uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.dropDownEditText)
                                .tag.toString()
                        } else {
                                uiView.view.findViewById<SingleTextWatcherEditText>(ViewIds.dropDownEditText)
                                    .tag.toString()
                            }
                    )


            }

        // TextInputLayout.setEnabled also disables its edit text, so a disabled field does not
        // open the menu on click.
        uiView.view.findViewById<TextInputLayout>(ViewIds.textInputLayout).isEnabled = userInput.isEnabled

        container.addView(uiView.view)
    }

    companion object {
        /**
         * These extra keys are shared only between populateMenu and the menu click listener.
         */
        private const val DROP_DOWN_KEY = "extra_drop_down_key"
        private const val DROP_DOWN_NAME_KEY = "extra_drop_down_name"
        private const val COUNTRY = "COUNTRY"
        private const val ALLOWED_COUNTRIES = "ALLOWED_COUNTRIES"
    }

}
