/*
 * Static helpers for Android views: converting dips to pixels, building hit and bounding
 * rectangles, switching visibility, setting layout weights and alpha, and showing one confirmation
 * dialog at a time. The hit-rect helpers turn a parent-relative rectangle into another view's
 * coordinates by way of window locations, and the expanded variants grow that result. The only
 * shared state is the static confirmation dialog. It is set when the dialog is shown and cleared
 * by its dismiss listener, and while it is set no second dialog opens. checkAtomicListener either
 * reuses the application's pending request listener or creates a new one, and in both cases points
 * it at the given handler.
 */
package com.fenvetro.dxmarket.client.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ActionDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.order.editor.AtomicRequestListener;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObjectListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Random;

public final class UIUtils {

	/**
	 * Non-null only while a confirmation dialog is showing; showConfirmationDialog returns early
	 * while it is set. It keeps a reference to the dialog, and so to its context, until dismissal.
	 */
	private static AlertDialog mConfirmDialog;

	/**
	 * Reuses the application's listener only when the state is waiting and that listener exists;
	 * then the indicator is shown so the pending request stays visible. If the state is waiting
	 * but no listener exists, the stale waiting flag is cleared. In every other case a new
	 * listener is built. Either way the handler becomes its delegate.
	 */
	public static AtomicRequestListener checkAtomicListener(DXMarketApplication app, ActionDataHolder state, IndicationModel indicator, IndicationType type, LiveObjectListener handler) {
		AtomicRequestListener atomic = null;
		if (state.isWaiting()) {
			AtomicRequestListener ati = app.getAtomicRequestListener();
			if (ati != null) {
				atomic = ati;
				indicator.show(type);
			}
			else {
				state.setWaiting(false);
			}
		}
		if (atomic == null) {
			atomic = new AtomicRequestListener(app);
		}
		atomic.setDelegate(handler);
		return atomic;
	}

	/**
	 * Checks whether the point lies strictly inside the bounds of the view,
	 * taking the view matrix into account.
	 */
	public static boolean checkPointInView(View view, RectF rect, int x, int y) {
		return checkPointInView(view, rect, x, y, true);
	}
	
	/**
	 * Computes the dips (density-independent pixels) pixel size in pixels by
	 * rounding the value to nearest integer. The result is always at least one
	 * pixel for any non-zero dips value.
	 */
	public static int dipToIntPixels(Context context, float dips) {
		// Adding 0.5 before the int cast rounds a positive result to the nearest pixel. For
		// example, 0.2 dip at density 1.0 gives 0.7, which truncates to 0.
		int px = (int) (dipToPixels(context, dips) + 0.5f);
		// A zero result from a non-zero input becomes 1, so the 0.2 dip case above returns 1
		// pixel; only an input of exactly 0 returns 0.
		return px != 0 ? px : (dips == 0 ? 0 : 1);
	}

	/**
	 * Computes the dips (density-independent pixels) pixel size in pixels using
	 * following formula {@code TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics())}
	 * {@code px = dips * getResources().getDisplayMetrics().density}.
	 */
	public static float dipToPixels(Context context, float dips) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics());
	}

	public static int dpToPixel(Context context, int dipValue) {
		Resources r = context.getResources();
		// Rounds half up for positive values. For example, 3 dip at density 2.625 is 7.875, plus
		// 0.5 is 8.375, which truncates to 8.
		return (int) (dipValue * r.getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Makes wrapLayout size to its content along the given orientation and gives all remaining
	 * space to scaleLayout. Both existing LayoutParams objects are changed in place.
	 */
	public static void firstWrapContent(LinearLayout wrapLayout, LinearLayout scaleLayout, int orientation) {
		LinearLayout.LayoutParams wrapLp = (LinearLayout.LayoutParams) wrapLayout.getLayoutParams();
		LinearLayout.LayoutParams scaleLp = (LinearLayout.LayoutParams) scaleLayout.getLayoutParams();
		
		if (orientation == LinearLayout.VERTICAL) {
			wrapLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else { // HORIZONTAL
			wrapLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		
		// Weight 0 keeps the wrapped layout at its content size, and weight 1 lets scaleLayout
		// take whatever space is left.
		wrapLp.weight = 0;
		scaleLp.weight = 1;
	}

	/**
	 * Grows the hit rect by value on every side. For example, (10,10,20,20) with value 5 becomes
	 * (5,5,25,25); a negative value shrinks it.
	 */
	public static Rect getExpandedHitRect(View v, View ofView, int value) {
		Rect r = getHitRect(v, ofView);
		r.left -= value;
		r.right += value;
		r.top -= value;
		r.bottom += value;
		return r;
	}

	/** Returns the hit rect of the view in the <code>ofView</code> coordinates. */
	public static Rect getHitRect(View v, View ofView) {
		Rect hitRect = new Rect();
		int[] point1 = new int[2];
		int[] point2 = new int[2];

		// View.getHitRect is relative to the parent, so the parent's window position is needed. A
		// view without a parent yields an empty rect at 0,0.
		View parent = (View) v.getParent();
		if (parent == null) {
			return hitRect;
		}
		parent.getLocationInWindow(point1);
		ofView.getLocationInWindow(point2);
		v.getHitRect(hitRect);
		// Shifting by the parent's window location minus ofView's window location converts the
		// rect from parent coordinates to ofView coordinates.
		hitRect.offset(point1[0] - point2[0], point1[1] - point2[1]);
		return hitRect;
	}

	public static int getRandomColor() {
		// A new Random is made on each call. Alpha is fixed at 255, so the color is always opaque.
		Random random = new Random();
		return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
	}

	public static int getResourceId(Context context, String name, String defType) {
		int result = 0;
		try {
			// getIdentifier returns 0 when no such resource exists, and a runtime failure is
			// logged and also yields 0.
			result = context.getResources().getIdentifier(name, defType, context.getPackageName());
		} catch (RuntimeException e) {
			Log.w(UIUtils.class.getName(), e.getMessage(), e);
		}
		return result;
	}

	public static int getTabletColumnWidthPerWeight(DXMarketApplication app, Context context) {
		// Integer division splits the current tablet cell width into equal columns, discarding the
		// remainder. For example, 1203 with 5 columns gives 240.
		int columnWidth = app.getState().getCurrentTabletCellWidth() / context.getResources().getInteger(R.integer.max_data_columns);
		return columnWidth;
	}

	public static boolean hide(View view) {
		// Returns true only when the visibility actually changed. A null view or one that is
		// already INVISIBLE or GONE is left untouched.
		if (view != null && view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	/** Does nothing if the view has no background drawable. */
	public static void setBackgroundAlpha(int alpha, View view) {
		if (view.getBackground() == null) {
			return;
		}
		// Padding is captured before the background is set again so it can be restored afterwards.
		int left = view.getPaddingLeft();
		int right = view.getPaddingRight();
		int top = view.getPaddingTop();
		int bottom = view.getPaddingBottom();
		Drawable background = view.getBackground();
		// The alpha is applied to the existing drawable object itself, not to a copy.
		background.setAlpha(alpha);
		
		view.setBackgroundDrawable(background);
		// setting the background may reset the padding
		view.setPadding(left, top, right, bottom);
	}

	public static void setTextViewOpaque(TextView header, int alpha) {
		// Only the default color of the color state list is kept. Its RGB is combined with the new
		// alpha, and the single color then replaces the whole state list.
		int color = header.getTextColors().getDefaultColor();
		header.setTextColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
	}

	public static boolean setVisible(View v, boolean visible) {
		return visible ? show(v) : hide(v);
	}

	public static boolean show(View view) {
		// Returns true only when the view was not already VISIBLE; a null view returns false.
		if (view != null && view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
			return true;
		}
		return false;
	}

	/**
	 * The int argument is used as the message resource, while the title is always
	 * R.string.confirm.
	 */
	public static void showConfirmationDialog(Context context, int title, final Runnable callback) {
		if (mConfirmDialog != null) {
			return;
		}
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
		builder.setTitle(R.string.confirm).setMessage(title).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog is dismissed before the callback runs, so the dismiss listener clears
				// mConfirmDialog and the callback may open a new confirmation.
				dialog.dismiss();
				callback.run();
			}

		}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		});

		mConfirmDialog = builder.create();
		mConfirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// Clearing the field here covers both buttons and cancellation, which re-enables
				// showConfirmationDialog.
				mConfirmDialog = null;
			}
		});
		mConfirmDialog.show();
	}

	public static int[] toIdArray(View[] views) {
		int[] ret = new int[views.length];
		for (int i = 0; i < views.length; i++) {
			// Ids keep the order of the input; a view with no id contributes View.NO_ID.
			ret[i] = views[i].getId();
		}
		return ret;
	}

	public static Rect updateRect(Rect rect, int x0, int y0, int x1, int y1) {
		// Orders the two corners into a rect. Only bottom is one past the larger y. For example,
		// (5,8) and (2,3) give left 2, top 3, right 5, bottom 9.
		rect.set(left(x0, x1), top(y0, y1), right(x0, x1), bottom(y0, y1) + 1);
		return rect;
	}

	public static void updateWeights(LinearLayout wrapLayout, LinearLayout scaleLayout, double widthParam, double heightParam) {
		LinearLayout.LayoutParams wrapLp = (LinearLayout.LayoutParams) wrapLayout.getLayoutParams();
		LinearLayout.LayoutParams scaleLp = (LinearLayout.LayoutParams) scaleLayout.getLayoutParams();
		// The first parameter always goes to wrapLayout and the second to scaleLayout, whatever
		// their names suggest.
		wrapLp.weight = (float) widthParam;
		scaleLp.weight = (float) heightParam;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean checkPointInView(View view, RectF rect, int x, int y, boolean matrixReset) {
		rect.left = view.getLeft();
		rect.right = view.getRight();
		rect.top = view.getTop();
		rect.bottom = view.getBottom();
		if (matrixReset) {
			view.getMatrix().mapRect(rect);
		}
		// The comparisons are strict, so points on an edge count as outside. For example, x equal
		// to rect.right returns false.
		return rect.left < x && x < rect.right && rect.top < y && y < rect.bottom;
	}

	/** @return The <code>rect</code> with the values assigned. */
	public static RectF updateRect(RectF rect, int x0, int y0, int x1, int y1) {
		// Same ordering as the Rect overload: (5,8) and (2,3) give (2,3,5,9).
		rect.set(left(x0, x1), top(y0, y1), right(x0, x1), bottom(y0, y1) + 1);
		return rect;
	}

	/** See {@link #getExpandedHitRect(View, View, int)} */
	public static Rect getExpandedHitRect(View v, View ofView, int left, int top, int right, int bottom) {
		// Each side grows by its own amount. For example, left 4 and right 0 widen the rect only
		// toward the left.
		Rect r = getHitRect(v, ofView);
		r.left -= left;
		r.right += right;
		r.top -= top;
		r.bottom += bottom;
		return r;
	}
	
	/**
	 * The next four helpers pick the min or max of two coordinates, so corner order does not
	 * matter to updateRect.
	 */
	private static int bottom(int y0, int y1) {
		return y0 < y1 ? y1 : y0;
	}

	private static int left(int x0, int x1) {
		return x0 > x1 ? x1 : x0;
	}
	private static int right(int x0, int x1) {
		return x0 < x1 ? x1 : x0;
	}
	private static int top(int y0, int y1) {
		return y0 > y1 ? y1 : y0;
	}

}
