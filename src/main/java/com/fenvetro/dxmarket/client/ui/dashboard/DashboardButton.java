/*
 * Button that paints a lock icon at the lower right corner of its top compound drawable while
 * locked; setLocked and setMessage store their value and invalidate the view so it redraws.
 */
package com.fenvetro.dxmarket.client.ui.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.fenvetro.dxmarket.library.R;

public class DashboardButton extends Button {
	private boolean locked;
	private String message;
	
	public DashboardButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getMessage() {
		return message;
	}

	public boolean isLocked() {
		return locked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (locked) {
			Drawable lock = getContext().getResources().getDrawable(R.drawable.ic_locked);
			int lockWidth = lock.getIntrinsicWidth();
			int lockHeight = lock.getIntrinsicHeight();
			// Index 1 is the top slot, so a locked button needs a top compound drawable set or
			// getBounds fails on null.
			Drawable topDrawable = getCompoundDrawables()[1];
			Rect bounds = topDrawable.getBounds();
			// Right edge of the lock meets the right edge of a horizontally centred top drawable;
			// e.g. width 200, drawable 64 wide, lock 24 wide gives left 100 + 32 - 24 = 108.
			int left = getWidth() / 2 + (bounds.right - bounds.left) / 2 - lockWidth;
			// Bottom of the lock lines up with the drawable's bottom bound.
			int top = bounds.bottom - lockHeight;
			lock.setBounds(left, top, left + lockWidth, top + lockHeight);
			lock.draw(canvas);
		}
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
		invalidate();
	}

	public void setMessage(String message) {
		this.message = message;
		invalidate();
	}
}
