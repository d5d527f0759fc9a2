/*
 * Callback that writes one typed value into a column's cell view.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.data;

import android.view.View;

public interface ColumnValueSetter<T> {
	
	void setValue(View view, T value);
	
}
