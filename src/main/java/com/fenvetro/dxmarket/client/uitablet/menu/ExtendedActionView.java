/*
 * Builds an extended menu action item from an inflated layout that holds an image button, a header
 * label and a data label. The header text comes from a string resource and the data from a plain
 * string. All three parts are shown or hidden together, depending only on whether the image id is
 * non-zero. Clicks on the image, either label or the surrounding text layout all reach the one
 * listener supplied, with this item as the source.
 */
package com.fenvetro.dxmarket.client.uitablet.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

public class ExtendedActionView extends FrameLayout {

    public ExtendedActionView(Context context, int imageId, int headerId, String data, final OnClickListener listener) {
        super(context);
        // With this view as the root, the layout is attached to it and the returned view is this
        // FrameLayout.
        final View view = View.inflate(context, R.layout.action_menu_extended_item_layout, this);
        final ImageButton imageButton = (ImageButton)view.findViewById(R.id.imageButton);
        final boolean imageVisible = imageId != 0;

        imageButton.setVisibility(imageVisible ? VISIBLE : GONE);
        if (imageVisible) {
            Drawable drawable = context.getResources().getDrawable(imageId);
            imageButton.setImageDrawable(drawable);
        }
        final TextView textHeader = (TextView)view.findViewById(R.id.textHeader);
        // The header's visibility follows imageId, not headerId, so an image id of 0 hides the
        // header and the data whatever they hold.
        textHeader.setVisibility(imageVisible ? VISIBLE : GONE);
        if (imageVisible) {
            // When imageId is non-zero, headerId is used directly as a string resource.
            textHeader.setText(headerId);
        }
        final TextView textData = (TextView)view.findViewById(R.id.textData);
        textData.setVisibility(imageVisible ? VISIBLE : GONE);
        if (imageVisible) {
            textData.setText(data);
        }
        // Clicks on any part are reported with the whole action view as source
        OnClickListener localListener = new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        };
        textHeader.setOnClickListener(localListener);
        textData.setOnClickListener(localListener);
        imageButton.setOnClickListener(localListener);
        // The enclosing text layout also takes clicks, so taps between or around the labels still
        // count.
        view.findViewById(R.id.textLayout).setOnClickListener(localListener);
    }
}
