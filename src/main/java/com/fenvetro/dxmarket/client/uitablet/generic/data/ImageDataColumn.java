/*
 * Column whose cell is an inflated image layout; its value setter finds the R.id.image view inside
 * the cell and shows the drawable that the subclass extracts from the value. It uses the default
 * CENTER alignment.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenvetro.dxmarket.library.R;

public abstract class ImageDataColumn<T> extends DataColumn {
	
	public ImageDataColumn(Context context, String columnId, int titleSrc, int size) {
		super(context, columnId, titleSrc, size);
	}
	
	@Override
	protected ColumnValueSetter<?> newValueSetter(Context context) {
		return new ColumnValueSetter<T>() {
			
			@Override
			public void setValue(View view, T cs) {
				((ImageView) view.findViewById(R.id.image)).setImageDrawable(extractDrawable(cs));
			}
		};
	}
	
	public abstract Drawable extractDrawable(T t);
	
	@Override
	public View newView(Context context) {
		// Inflating with a null parent means the root element's layout attributes are not applied
		// until the view is added to a parent.
		return LayoutInflater.from(context).inflate(R.layout.default_image_column, null);
	}
	
}
