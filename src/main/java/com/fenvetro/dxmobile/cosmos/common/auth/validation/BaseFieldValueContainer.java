package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.view.View;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

/**
 * A field container bound to a view, so that a screen can scroll to the first field that failed.
 */
public interface BaseFieldValueContainer<T extends View> extends FieldValueContainer<T> {

    T getView();
}
