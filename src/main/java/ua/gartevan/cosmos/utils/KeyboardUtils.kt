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
            // The activity may be null as the parameter allows: a null
            // getSystemService result returns here without showing the keyboard.
            val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            // Kotlin's assert checks only when JVM assertions are enabled; otherwise a null
            // focused view returns before the call below.
            assert(view != null)
            if (view == null) return
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * This method will hide Keyboard on current Activity.
         *
         * @param activity Current from which Keyboard should be hidden
         */
        fun hideKeyboard(activity: FragmentActivity?) {
            val view = activity?.currentFocus
            val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            assert(view != null)
            // HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED visible.
            imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
