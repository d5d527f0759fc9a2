package ua.gartevan.dynamicregistration.components.uiViews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * An edit field with one text-change callback. Rebinding a form control replaces the callback
 * instead of stacking watchers, and a value filled in by the screen can skip it.
 */
class SingleTextWatcherEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var onTextChanged: (() -> Unit)? = null
    private var notifying = true

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (notifying) {
                    onTextChanged?.invoke()
                }
            }
        })
    }

    fun setOnTextChanged(callback: () -> Unit) {
        onTextChanged = callback
    }

    fun setTextWithNoTextChangeCallback(text: CharSequence?) {
        notifying = false
        setText(text)
        notifying = true
    }
}
