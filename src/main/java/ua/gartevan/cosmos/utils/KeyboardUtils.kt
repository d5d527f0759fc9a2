package ua.gartevan.cosmos.utils

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

class KeyboardUtils {
    companion object {
        /**
         * This method will show Keyboard over current Activity.
         *
         * @param activity Current from which Keyboard should be opened
         */
        fun showKeyboard(activity: FragmentActivity?) {
            val view = activity?.currentFocus
            // The activity must be non-null despite the nullable parameter: a null
            // getSystemService result cannot be cast to InputMethodManager and throws here.
            val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // Kotlin's assert checks only when JVM assertions are enabled; otherwise a null
            // focused view reaches the call below.
            assert(view != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * This method will hide Keyboard on current Activity.
         *
         * @param activity Current from which Keyboard should be hidden
         */
        fun hideKeyboard(activity: FragmentActivity?) {
            val view = activity?.currentFocus
            val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            assert(view != null)
            // HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED visible.
            imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
