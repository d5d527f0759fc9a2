/*
 * Column whose cell is a TextView inflated from a text layout. Setting a value writes the text the
 * subclass extracts, applies the column alignment as gravity, then lets the subclass adjust the
 * view. Text columns default to RIGHT alignment rather than DataColumn's CENTER.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

public abstract class TextDataColumn<T> extends DataColumn {

	public TextDataColumn(Context context, String columnId, int titleSrc, int size) {
		super(context, columnId, titleSrc, size, Alignment.RIGHT);
	}
	public TextDataColumn(Context context, String columnId, int titleSrc, int size, Alignment alignment) {
		super(context, columnId, titleSrc, size, alignment);
	}

	protected CharSequence extractText(T t) {
		// The default null means setValue leaves the view's current text as it is.
		return null;
	}

	protected void updateViewState(T t, TextView tv) {
		// do nothing
	}

	@Override
	protected ColumnValueSetter<?> newValueSetter(Context context) {
		return new ViewHolderImpl();
	}

	@Override
	public View newView(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.default_text_column,
				null);
	}

	private class ViewHolderImpl implements ColumnValueSetter<T> {

		@Override
		public void setValue(View view, T t) {
			// Casts the cell itself, so the root of the layout from newView must be a TextView.
			TextView tv = (TextView) view;
			CharSequence cs = extractText(t);
			if (cs != null) {
				tv.setText(cs);
			}
			// Gravity is reapplied on every bind, and updateViewState runs last so a subclass can
			// override the text or gravity.
			tv.setGravity(getAlignment().toGravity());
			updateViewState(t, tv);
		}

	}

}
