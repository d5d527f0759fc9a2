/*
 * Looks up theme attributes on a Context and turns the resource they point to into a color, a
 * Drawable or a bare resource id. Each method resolves the attribute against the context's current
 * theme with references followed. The first two then load the resource, and when it is missing
 * they log it and return 0 or null.
 */
package com.fenvetro.dxmobile.cosmos.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public class ResourceHelper {
    private static final String LOG_TAG = "ResourceHelper";

    public static int resolveColorResByAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true follows attribute references to the final resource, so resourceId is the id
        // of the actual resource rather than of an intermediate attribute.
        theme.resolveAttribute(attr, typedValue, true);
        final int resId = typedValue.resourceId;
        try {
            // If resId names no resource, getColor throws NotFoundException, which is logged and
            // answered with 0 (fully transparent in ARGB).
            return ResourcesCompat.getColor(context.getResources(), resId, context.getTheme());
        } catch (Resources.NotFoundException ex) {
            Log.i(LOG_TAG, "ResourceHelper :: resolveDrawableByAttr() :: Resource id = " + resId + " not found");
            return 0;
        }
    }

    public static Drawable resolveDrawableByAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        final int resId = typedValue.resourceId;
        try {
            // API 21 and later use the theme-aware overload so themed drawables resolve; older
            // versions fall back to the overload without a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return context.getResources().getDrawable(resId, context.getTheme());
            }
            return context.getResources().getDrawable(resId);
        } catch (Resources.NotFoundException ex) {
            Log.i(LOG_TAG, "ResourceHelper :: resolveDrawableByAttr() :: Resource id = " + resId + " not found");
            return null;
        }
    }

    // works with @resource attributes
    public static int resolveDrawableResByAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        // No lookup happens here, so the id is returned unchecked, whatever the TypedValue holds.
        return typedValue.resourceId;
    }
}
