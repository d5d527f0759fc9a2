package ua.gartevan.cosmos.utils

import java.util.Locale

class LocaleUtils {
    companion object {
        /**
         * @return True if device's language should be written from right to left
         */
        fun isDefaultLocaleRtl(): Boolean {
            return isRtlLocale(Locale.getDefault())
        }

        fun isRtlLocale(locale: Locale): Boolean {
            // The display name is rendered in the locale's own language,
            // so its first letter reflects that language's script. An empty display name throws.
            val directionality: Byte = Character.getDirectionality(locale.getDisplayName(locale)[0])
            return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                    directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        }
    }
}
