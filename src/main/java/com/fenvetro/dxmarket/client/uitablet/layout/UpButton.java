/*
 * Holds an inflated up-button layout with two images, the widget's icon and a back arrow, and
 * controls their visibility separately.
 */
package com.fenvetro.dxmarket.client.uitablet.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenvetro.dxmarket.library.R;

public class UpButton {

    private final View view;
    private final ImageView backIcon, backArrow;

    /**
     * Set when no icon was supplied; read by the owner to leave the up button alone when toggling
     * visibility.
     */
    private boolean hidden;

    public UpButton(Context ctx) {
        view = LayoutInflater.from(ctx).inflate(R.layout.up_button, null);
        backArrow = (ImageView) view.findViewById(R.id.back_arrow);
        backIcon = (ImageView) view.findViewById(R.id.back_icon);
    }

    public ImageView getImageButton() {
        return backIcon;
    }

    public Drawable getUpDrawable() {
        return backArrow.getDrawable();
    }

    public View getView() {
        return view;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * A null drawable marks the button hidden and makes the whole view INVISIBLE, so it keeps its
     * width in the header.
     */
    public void setImageDrawable(Drawable drawable) {
        hidden = (drawable == null);
        view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        backIcon.setImageDrawable(drawable);
    }

    public void setUpDrawable(Drawable drawable) {
        backArrow.setImageDrawable(drawable);
    }

    /**
     * Affects only the back arrow and leaves the icon and the hidden flag unchanged.
     */
    public void showUpButton(boolean show) {
        backArrow.setVisibility(getVisibility(show));
    }

    private int getVisibility(boolean show) {
        return show ? View.VISIBLE : View.INVISIBLE;
    }
}
