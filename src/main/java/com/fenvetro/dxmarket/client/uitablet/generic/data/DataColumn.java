/*
 * Describes one table column: an id, a size, a title resolved from a string resource, an alignment
 * and a value setter built by the subclass. Equality and hash code use only the id, so separate
 * instances with the same id count as the same column in sets.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.data;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class DataColumn {
	
	public static enum Alignment {
		LEFT(Gravity.LEFT),
		RIGHT(Gravity.RIGHT),
		CENTER(Gravity.CENTER);
		
		private final int gravity;
		
		private Alignment(int gravity) {
			this.gravity = gravity;
		}
		
		public int toGravity() {
			// Adds vertical centering, e.g. RIGHT yields Gravity.RIGHT | Gravity.CENTER_VERTICAL.
			return gravity | Gravity.CENTER_VERTICAL;
		}
	}
	
	private final String				columnId;
	private final int					size;
	private final String				title;
	private final Alignment				alignment;

	private final ColumnValueSetter<?>	valueSetter;
	
	public DataColumn(Context context, String columnId, int titleId, int size) {
		this(context, columnId, titleId, size, Alignment.CENTER);
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof DataColumn && columnId.equals(((DataColumn) o).columnId);
	}

	public DataColumn(Context context, String columnId, int titleId, int size, Alignment alignment) {
		this.columnId = columnId;
		this.size = size;
		this.title = context.getResources().getString(titleId);
		// newValueSetter runs before alignment is assigned and before any subclass fields are set,
		// so an override must not read them.
		this.valueSetter = newValueSetter(context);
		this.alignment = alignment;
	}

	public Alignment getAlignment() {
		return alignment;
	}
	
	public String getId() {
		return columnId;
	}
	
	public int getSize() {
		return size;
	}
	
	public String getTitle() {
		String[] titlePlaceholderValues = getTitlePlaceholderValues();
		if (titlePlaceholderValues != null) {
			// The title resource acts as a format string, e.g. "Bid %s" with {"USD"} gives "Bid
			// USD"; with null values the raw title is returned unformatted.
			return String.format(title, titlePlaceholderValues);
		}
		return title;
	};

	public <T> ColumnValueSetter<T> getValueSetter() {
		// Unchecked cast: the caller picks T, and a wrong choice only shows up as a
		// ClassCastException inside setValue.
		return (ColumnValueSetter<T>) valueSetter;
	}
	
	@Override
	public int hashCode() {
		return columnId.hashCode();
	}
	
	@SuppressWarnings("unused")
	protected String[] getTitlePlaceholderValues() {
		return null;
	}

	protected abstract ColumnValueSetter<?> newValueSetter(Context context);

	public abstract View newView(Context context);
	
}
