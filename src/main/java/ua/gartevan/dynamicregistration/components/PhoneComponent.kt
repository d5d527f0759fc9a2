/*
 * Shows a phone input made of an area-code field and a number field, and adds it to the container.
 * The area field opens a PopupMenu built from the Select options. Each menu item carries the
 * option's key, name and param as Intent extras, and choosing an item writes the param into the
 * area field. Whenever either field changes and both fields are non-blank, the listener receives
 * "area-number". popupMenu is lateinit and is only assigned in bind, so populateMenu and the
 * menu's click handling depend on bind running first.
 */
package ua.gartevan.dynamicregistration.components

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.uiViews.PhoneComponent as PhoneFieldComponent
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText
import app.step.render.FormControl
import app.step.render.Selection

open class PhoneComponent(
    private val container: ViewGroup
) {
    val view: PhoneFieldComponent = createView(container)

    open fun createView(container: ViewGroup): PhoneFieldComponent {
        return PhoneFieldComponent(container)
    }

    /**
     * Assigned at the start of bind; any use before that throws an exception.
     */
    private lateinit var popupMenu: PopupMenu

    /**
     * The menu is cleared first, so filling it again does not duplicate entries.
     */
    private fun populateMenu(list: List<Selection>) {
        popupMenu.menu.clear()
        for (f in list) {
            // The Intent only carries extras attached to the menu item; the shown code never
            // starts it.
            val i = Intent().apply {
                replaceExtras(
                    bundleOf(
                        Pair("extra_drop_down_key", f.key),
                        Pair("extra_drop_down_name", f.displayName),
                        Pair("extra_drop_down_phone_code", f.param)
                    )
                )
            }
            popupMenu.menu.add(f.displayName).intent = i
        }
    }

    open fun bind(
        userInput: FormControl,
        listener: (String, String, String) -> Unit
    ) {
        popupMenu = PopupMenu(
            view.view.context,
            view.view.findViewById<View>(R.id.dropDownEditTextPhoneArea)
        ).apply {
            // Only the phone-code extra is read; the code writes it into the area field. Returning
            // true marks the click as handled.
            setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(it: MenuItem): Boolean {
                    val intent = it.intent
                    view.view.findViewById<TextInputEditText>(R.id.dropDownEditTextPhoneArea)
                        .setText(intent.extras?.getString("extra_drop_down_phone_code"))
                    return true
                }
            })
        }
        view.view.findViewById<TextInputEditText>(R.id.dropDownEditTextPhoneArea)
                .setOnClickListener {
                    popupMenu.show()
                }
        // A control that is not a Select leaves the popup menu empty.
        if (userInput is FormControl.Select) {
            populateMenu(userInput.options)
        }

        container.addView(view.view)
        // Both fields send the same combined value. With area "+380" and number "501234567", the
        // listener gets "+380-501234567". If either field is blank, nothing is sent, so clearing a
        // field never reports a partial number.
        view.view.findViewById<SingleTextWatcherEditText>(R.id.dropDownEditTextPhoneArea)
            .setOnTextChanged {
                val phoneArea = view.view.findViewById<SingleTextWatcherEditText>(R.id.dropDownEditTextPhoneArea).editableText.toString()
                val phoneNumber =
                    view.view.findViewById<SingleTextWatcherEditText>(R.id.editTextPhone).editableText.toString()
                if (phoneArea.isBlank() || phoneNumber.isBlank()) {
                    return@setOnTextChanged
                }
                listener(userInput.type, userInput.uniqueKey, "$phoneArea-$phoneNumber")
            }
        // The whole currentValue goes into the number field and the area field stays empty. The
        // no-callback setter keeps this from reaching the listener.
        view.view.findViewById<SingleTextWatcherEditText>(R.id.editTextPhone)
            .setTextWithNoTextChangeCallback(userInput.currentValue)
        view.view.findViewById<SingleTextWatcherEditText>(R.id.editTextPhone)
            .setOnTextChanged {
                val phoneArea =
                    view.view.findViewById<SingleTextWatcherEditText>(R.id.dropDownEditTextPhoneArea).editableText.toString()
                val phoneNumber =
                    view.view.findViewById<SingleTextWatcherEditText>(R.id.editTextPhone).editableText.toString()
                if (phoneArea.isBlank() || phoneNumber.isBlank()) {
                    return@setOnTextChanged
                }
                listener(userInput.type, userInput.uniqueKey, "$phoneArea-$phoneNumber")
            }
    }

    companion object
}
