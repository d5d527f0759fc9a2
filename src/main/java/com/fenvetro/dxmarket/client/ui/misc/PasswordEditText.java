package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenvetro.dxmarket.library.R;

/**
 * Custom EditText for password with show/hide password feature.
 * <p/>
 * Add to your layout PasswordEditText and set
 * {@code custom:passwordInvisibleDrawable} and
 * {@code custom:passwordVisibleDrawable} in xml.
 * Tapping the eye drawable toggles password visibility.
 */
public class PasswordEditText extends AppCompatEditText {

	/**
	 * Default eye action flips visibility and redraws the eye; it runs only from onTouchEvent.
	 */
	private final View.OnClickListener DEFAULT_EYE_LISTENER = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			isVisible = !isVisible;
			updateEye(isVisible);
		}
	};

	private Drawable mCurrentEyeDrawable;
	private Drawable mDrawableInvisible;
	private Drawable mDrawableVisible;
	private View.OnClickListener mClickListener = DEFAULT_EYE_LISTENER;

	private boolean isVisible;

	/** Use this constructor if you are using PasswordEditText on Layout */
	public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/** Use this constructor if you are using PasswordEditText on Layout */
	public PasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	/** Use this constructor if you are using PasswordEditText via Java Code */
	public PasswordEditText(Context context) {
		// Code-created instances skip init, so there is no eye and taps do nothing until
		// setEyeDrawable is called.
		super(context);
	}

	/** Init edit text properties */
	private void init(AttributeSet attrs) {

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordEditText);

		mDrawableVisible = a.getDrawable(R.styleable.PasswordEditText_passwordVisibleDrawable);
		mDrawableInvisible = a.getDrawable(R.styleable.PasswordEditText_passwordInvisibleDrawable);

		// sets eye drawable by default
		setEyeDrawable(mDrawableInvisible);
		// The drawables are already read out, so the TypedArray can be returned to the pool.
		a.recycle();
	}

	/**
	 * Show/hide password
	 */
	private void updateEye(boolean isVisible) {

		// Focus is dropped before the input type changes and requested again after it, so the
		// field keeps focus.
		clearFocus();
		setEyeDrawable(isVisible ? mDrawableVisible : mDrawableInvisible);

		if (isVisible) {
			setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}

		requestFocus();
	}

	@Override
	protected void finalize() throws Throwable {

		mCurrentEyeDrawable = null;

		super.finalize();
	}

	/**
	 * Field initializers run after super(...) returns but before init(), so this is set by the
	 * time init calls setEyeDrawable.
	 */
	private final boolean isRtl = getResources().getBoolean(R.bool.isRtl); // is language from RTL text design

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only ACTION_DOWN on the eye area is consumed; other events and taps elsewhere reach the
		// normal EditText handling.
		if (mCurrentEyeDrawable != null && mClickListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {

			int x = (int) event.getX();
			int y = (int) event.getY();

			// The hit area is the drawable width plus twice the padding at the end side, e.g.
			// width 600, drawable 48, padding 8 gives 536..600 in LTR and 0..64 in RTL.
			int left = isRtl ? 0 : getWidth() - (mCurrentEyeDrawable.getIntrinsicWidth() + getCompoundDrawablePadding() * 2);
			int right = isRtl ? (mCurrentEyeDrawable.getIntrinsicWidth() + getCompoundDrawablePadding() * 2) : getWidth();

			Rect bounds = new Rect(left, 0, right, getHeight());
			if (bounds.contains(x, y)) {   // check that we tapped with our drawable
				mClickListener.onClick(this);
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Sets drawable to EditText end side
	 */
	public void setEyeDrawable(Drawable drawable) {
		mCurrentEyeDrawable = drawable;

		// The relative setter is used only above API 17; on 17 with RTL the drawable is put on the
		// left by hand.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
			super.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
		} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 && isRtl) {
			super.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		} else {
			super.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		}
	}
}
