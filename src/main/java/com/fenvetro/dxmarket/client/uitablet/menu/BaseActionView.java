/*
 * Builds a menu action item from an inflated layout that holds an image button and a text button.
 * Each button is shown only when its input is present: a non-zero image resource id for the image
 * and non-null text for the label. Both buttons forward clicks to the one listener supplied.
 */
package com.fenvetro.dxmarket.client.uitablet.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.fenvetro.dxmarket.library.R;

public class BaseActionView extends FrameLayout {

    public BaseActionView(Context context, int imageResourceId, int textResourceId, final OnClickListener listener) {
        // Resolves the string resource, then builds the item through the text constructor.
        this(context, imageResourceId, context.getResources().getString(textResourceId), listener);
    }

    public BaseActionView(Context context, int imageResourceId, String text, final OnClickListener listener) {
        super(context);

        // Because this view is passed as the root, the layout is attached to it and the returned
        // view is this FrameLayout itself.
        final View view = View.inflate(context, R.layout.action_menu_item_layout, this);
        final ImageButton imageButton = (ImageButton)view.findViewById(R.id.imageButton);
        // An image id of 0 means no image, and the button is set to GONE so it takes no space.
        final boolean imageVisible = imageResourceId != 0;
        imageButton.setVisibility(imageVisible ? VISIBLE : GONE);
        if (imageVisible) {
            Drawable drawable = context.getResources().getDrawable(imageResourceId);
            imageButton.setImageDrawable(drawable);
        }
        final Button button = (Button)view.findViewById(R.id.textButton);
        // Only null hides the label; an empty string still shows an empty text button.
        final boolean textVisible = text != null;
        button.setVisibility(textVisible ? VISIBLE : GONE);
        if (textVisible) {
            button.setText(text);
        }
        // Clicks on either button are reported with the whole action view as source
        OnClickListener localListener = new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // A null listener makes both buttons ignore clicks.
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        };
        imageButton.setOnClickListener(localListener);
        button.setOnClickListener(localListener);
    }
}
