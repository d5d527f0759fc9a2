/*
 * Moves a set of draggable views from each holder's original translation to its future
 * translation. The provider supplies the views, says which ones to skip, and is asked to
 * invalidate once per frame. Future translations must be set on the holders before start. No
 * duration is set here, so ValueAnimator's default applies.
 */
package com.fenvetro.dxmarket.client.ui.misc.dragndrop;

import android.animation.ValueAnimator;

import java.util.Collection;

public class TranslationAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    private final TranslatedViewProvider mViewProvider;

    public TranslationAnimator(TranslatedViewProvider viewProvider) {
        setFloatValues(0f, 1f);
        mViewProvider = viewProvider;
        addUpdateListener(this);
    }

    protected void animate(float value) {
        for (DraggableView view : mViewProvider.getViews()) {
            if (mViewProvider.isExcluded(view)) {
                continue;
            }

            TranslationHolder holder = view.getTranslationHolder();
            // This is linear interpolation. Worked example: original 0, future 100 and value 0.25
            // give a translation of 25.
            holder.setActualTranslation(
                    holder.getOriginalX() + (holder.getFutureX() - holder.getOriginalX()) * value,
                    holder.getOriginalY() + (holder.getFutureY() - holder.getOriginalY()) * value);
        }
        mViewProvider.invalidateViews();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        animate((Float) animation.getAnimatedValue());
    }

    /**
     * Puts every non-excluded view at its final translation at once, without running the
     * animation.
     */
    public void updateToEndState() {
        animate(1f);
    }

    public interface TranslatedViewProvider {

        Collection<? extends DraggableView> getViews();

        void invalidateViews();

        boolean isExcluded(DraggableView v);

    }

}
