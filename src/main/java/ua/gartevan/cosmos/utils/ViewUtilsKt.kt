/*
 * Top-level helpers that apply single values to views, such as enabled state, visibility, colour,
 * weight, text and drawables. The file annotations merge them into one ViewUtilsKt facade class
 * for Java callers.
 */
@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package ua.gartevan.cosmos.utils

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import app.resources.StringResourceIds
import com.fenvetro.dxmarket.client.DXMarketApplication
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

fun setItemEnabled(viewGroup: ViewGroup, enabled: Boolean) {
    viewGroup.isEnabled = enabled
}

fun setFeedItemLabel(textView: TextView, feedItemModel: FeedItemModel?) {
    // For a Dow Jones item only the start drawable is set and the existing text is left unchanged.
    if (feedItemModel?.isDowJonesSource() == true) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(textView.context, DrawableIds.news_feed_dow_jones_icon),
            null, null, null
        )
    } else {
        // A null or empty source falls back to the forexlive source string.
        textView.text = if (!feedItemModel?.source.isNullOrEmpty()) feedItemModel?.source
        else textView.context.getString(StringResourceIds.feed_source_forexlive)
    }
}

fun setViewVisible(view: View, hasContent: Boolean) {
    // GONE also removes the view from layout, so it takes no space.
    view.visibility = if (hasContent) View.VISIBLE else View.GONE
}

fun setTextColorValue(textView: TextView, colorValue: Int) {
    textView.setTextColor(colorValue)
}

fun setLayoutWeight(view: View, weight: Float) {
    (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
        this.weight = weight
        view.layoutParams = this
    }
}

fun setLocalizedText(textView: TextView, textId: String?) {
    // Nothing changes when the key is null or the application context is not a
    // DXMarketApplication, so the current text stays.
    textId?.let {
        (textView.context.applicationContext as? DXMarketApplication)?.let { application ->
            textView.text = application.localizationService.getTextForKey(it)
        }
    }
}

fun setCompoundDrawables(
    view: TextView, drawableStart: Int?, drawableEnd: Int?,
    drawableTop: Int?, drawableBottom: Int?
) {
    // A null id becomes 0, which clears the drawable on that side. The platform call takes start,
    // top, end, bottom, which is why top and end swap places here.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawableStart ?: 0, drawableTop ?: 0,
        drawableEnd ?: 0, drawableBottom ?: 0
    )
}
