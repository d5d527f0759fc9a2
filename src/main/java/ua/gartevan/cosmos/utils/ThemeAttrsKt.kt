package ua.gartevan.cosmos.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.resolveColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, data holds the final color. An unresolved attribute returns 0, which
    // is fully transparent.
    return if (theme.resolveAttribute(attr, value, true)) value.data else 0
}

fun Context.resolveDimenFromAttr(@AttrRes attr: Int): Float {
    val value = TypedValue()

    // With resolveRefs true, data holds the final dimension. An unresolved attribute
    // returns 0.
    return if (theme.resolveAttribute(attr, value, true)) value.getDimension(resources.displayMetrics)
    else 0f
}

@Px
fun Context.resolveDimenPixelSizeFromAttr(@AttrRes attr: Int) : Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true))
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
    else 0
}

fun Context.resolveDrawableFromAttr(@AttrRes attr: Int): Drawable? {
    val tv = TypedValue()
    // Returns null when the attribute is not defined in the theme.
    return if (theme.resolveAttribute(attr, tv, false)) ContextCompat.getDrawable(this, tv.data) else null
}

/**
 * Formats the string resource and replaces every `,` in the result with `.`, so that decimal
 * numbers use a `.` as the separator.
 */
fun Context.getStringUsDecimal(@StringRes resId: Int, vararg formatArgs: Any): String {
    return resources.getString(resId, *formatArgs).replace(",", ".")
}
