/*
 * For each view, records the translation a move starts from and the one it should end at, and
 * applies interpolated translations to the view.
 */
package com.fenvetro.dxmarket.client.ui.misc.dragndrop;

import android.view.View;

public class TranslationHolder {

    private final View view;
    private float originalX;
    private float originalY;
    private float futureX;
    private float futureY;

    public TranslationHolder(View view) {
        this.view = view;
    }

    public float getFutureX() {
        return futureX;
    }

    public float getFutureY() {
        return futureY;
    }

    public float getOriginalX() {
        return originalX;
    }

    public float getOriginalY() {
        return originalY;
    }

    public View getView() {
        return view;
    }

    public void setActualTranslation(float x, float y) {
        view.setTranslationX(x);
        view.setTranslationY(y);
    }

    /**
     * The view's current translation becomes the new start, so setting a target mid-move continues
     * from where the view is. Worked example: a view at 40 with a target of 100 moves from 40, not
     * from 0.
     */
    public void setFutureTranslation(float futureX, float futureY) {
        this.originalX = view.getTranslationX();
        this.originalY = view.getTranslationY();
        this.futureX = futureX;
        this.futureY = futureY;
    }

}
