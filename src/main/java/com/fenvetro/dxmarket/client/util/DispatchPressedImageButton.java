/*
 * Image button that mirrors its pressed state onto a chosen list of other views.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DispatchPressedImageButton extends ImageButton {

	/**
	 * Empty by default, so presses reach no other view until views are set.
	 */
	private List<View> dependant = Collections.emptyList();

	public DispatchPressedImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchSetPressed(boolean pressed) {
		for (View view : dependant) {
			view.setPressed(pressed);
		}
	}

	public void setDependantViews(View... views) {
		// Arrays.asList wraps the passed array, so later writes to that array change which views
		// get the state.
		this.dependant = Arrays.asList(views);
	}

}
