/*
 * Builds a text view for widget titles with the widget title text appearance and left and center
 * gravity, showing the string resource passed to create.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

public class WidgetTitle extends TextView {

    private WidgetTitle(Context context) {
        super(context);
        setTextAppearance(context, R.style.WidgetABText);
        setGravity(Gravity.LEFT | Gravity.CENTER);
    }

    public static WidgetTitle create(Context context, int resId){
        WidgetTitle title = new WidgetTitle(context);
        title.setText(resId);
        return title;
    }
}
