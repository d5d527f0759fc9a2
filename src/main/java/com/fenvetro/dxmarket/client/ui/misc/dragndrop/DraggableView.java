/*
 * Gives drag helpers and translation animators access to a view's TranslationHolder.
 */
package com.fenvetro.dxmarket.client.ui.misc.dragndrop;

public interface DraggableView {

    TranslationHolder getTranslationHolder();

}
