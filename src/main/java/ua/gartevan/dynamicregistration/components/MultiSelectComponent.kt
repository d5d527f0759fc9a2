/*
 * Shows a multi-select field that keeps two parallel strings. The visible text holds the chosen
 * display names and the edit text's tag holds the matching option keys, both joined by commas.
 * bind sets both from currentValue. Tapping the field opens a checkbox dialog, which reads its
 * checked state back from the tag. On OK, the new keys go into the tag before the text is
 * replaced, so the change callback, which reads the tag, reports the updated keys. A dialog closed
 * without OK leaves both the tag and the text unchanged.
 */
package ua.gartevan.dynamicregistration.components

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.uiViews.MultiSelectComponent as MultiSelectFieldComponent
import ua.gartevan.dynamicregistration.components.uiViews.SingleTextWatcherEditText
import app.step.render.FormControl

open class MultiSelectComponent(private val container: ViewGroup) {
    val uiView = createView(container)

    fun createView(container: ViewGroup): MultiSelectFieldComponent {
        return MultiSelectFieldComponent(container)
    }

    /**
     * Marks every option whose key equals one of the comma-separated pieces. Pieces that match
     * nothing, including the empty piece after a trailing comma, are ignored. With option keys [a,
     * b, c], the selection "a,c," gives [true, false, true].
     */
    private fun parseSelection(
        userInput: FormControl,
        selection: String
    ): BooleanArray {
        val options = (userInput as FormControl.Select).options
        var result = BooleanArray(options.size) { false }
        for (i in selection.split(",")) {
            for (j in options.indices) {
                if (i == options[j].key) {
                    result[j] = true
                }
            }
        }

        return result
    }

    /**
     * Turns the stored keys into display names in currentValue's order, each followed by a comma.
     * With currentValue "a,c" and names Apple and Cherry, the result is "Apple,Cherry,". A null
     * currentValue gives "".
     */
    private fun formatSelection(
        userInput: FormControl
    ): String {
        val options = (userInput as FormControl.Select).options
        val formattedSelection = userInput.currentValue?.split(",")
        var out = ""
        formattedSelection?.forEach {
            for (option in options) {
                if (it == option.key) {
                    out += option.displayName + ","
                }
            }
        }
        return out
    }

    /**
     * Writes each toggle into the array it was given. That array is also the dialog's initial
     * checked state, so the OK handler reads the user's edits from it.
     */
    class MultiChoiceListener(private val selected: BooleanArray) :
        DialogInterface.OnMultiChoiceClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
            selected[which] = isChecked
        }
    }

    private fun showMultiChoiceDialog(userInput: FormControl) {
        if (userInput is FormControl.Select) {
            // Row i of the dialog is option i, so indexes in items, selected and options all refer
            // to the same option.
            val items = Array(userInput.options.size) { "" }
            for (i in items.indices) {
                items[i] = ""
            }
            // The checked state comes from the keys in the tag, not from the shown text.
            var selected =
                parseSelection(
                    userInput,
                    uiView.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText).tag.toString()
                )

            for (i in items.indices) {
                items[i] = userInput.options[i].displayName
            }

            val builder = AlertDialog.Builder(uiView.view.context)
            builder.setTitle(userInput.title)

            builder.setMultiChoiceItems(
                items,
                selected,
                MultiChoiceListener(selected)
            )

            // Builds the shown text from display names in option order, each followed by a comma.
            // If nothing is checked, the text becomes empty.
            builder.setPositiveButton("OK") { _, _ ->
                var res = ""
                for (i in items.indices) {
                    if (selected[i]) {
                        for (option in userInput.options) {
                            if (option.displayName == items[i]) {
                                res += option.displayName + ","
                            }
                        }
                    }
                }
                // The tag must be set before setText, because the change callback in bind reads
                // the tag when the text changes.
                uiView.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText).tag =
                    getSelectedKeys(userInput, selected)
                uiView.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText)
                    .setText(res)
            }
            var dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Keys come out in option order, each followed by a comma. With [true, false, true] over keys
     * [a, b, c], the result is "a,c,". An empty selection gives "".
     */
    private fun getSelectedKeys(userInput: FormControl, selected: BooleanArray): String {
        var keysString = ""
        val options = (userInput as FormControl.Select).options
        for (i in options.indices) {
            if (selected[i]) {
                keysString += options[i].key + ","
            }
        }
        return keysString
    }

    open fun bind(userInput: FormControl, listener: (String, String, String) -> Unit) {
        uiView.setTitle(userInput.title)

        // set hint
        if (userInput is FormControl.Select) {
            uiView.view.findViewById<TextInputLayout>(R.id.textInputLayout)
                .hint = userInput.hint
        }

        uiView.view.findViewById<TextInputLayout>(R.id.textInputLayout)
            .isHintAnimationEnabled = false

        // Set through the no-callback setter, so the first display does not send a value to the
        // listener.
        uiView.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText)
            .setTextWithNoTextChangeCallback(
                formatSelection(userInput)
            )

        uiView.view.findViewById<TextInputLayout>(R.id.textInputLayout)
            .isHintAnimationEnabled = true


        // The tag starts as the raw currentValue keys, which is what the dialog parses the first
        // time it opens.
        uiView.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText).tag =
            userInput.currentValue

        uiView.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText)
            .setOnClickListener {
                showMultiChoiceDialog(userInput)
            }
        // The listener receives the key string from the tag, not the display names in the text.
        uiView.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText)
            .setOnTextChanged {
                var value =
                    uiView.view.findViewById<SingleTextWatcherEditText>(R.id.textInputEditText)
                        .tag.toString()
                listener.invoke(userInput.type, userInput.uniqueKey, value)
            }

        // set enable
        uiView.view.findViewById<TextInputLayout>(R.id.textInputLayout).isEnabled = userInput.isEnabled

        container.addView(uiView.view)

    }

    companion object
}
