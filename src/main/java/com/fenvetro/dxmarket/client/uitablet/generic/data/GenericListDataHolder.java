/*
 * Keeps a list widget's column layout: the shown columns in order (setupColumns), the remaining
 * available columns (freeColumns) and whether a details screen is open. Layouts are saved to and
 * restored from a Bundle that holds a "size" entry and one entry per index with a column id; the
 * initial layout comes from the subclass's id list. Changes are reported through dataChanged with
 * COLUMNS_PROPERTY or LIST_DETAILS_SCREEN_PROPERTY.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.data;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class GenericListDataHolder extends DataHolder {
	
	public static final String							COLUMNS_PROPERTY			= "columns_property";
	
	public static final String							LIST_DETAILS_SCREEN_PROPERTY= "list_detials_screen_property";
	
	private boolean										detailsOpened;

	private int											maxColumnsCount;
	
	private List<DataColumn>							setupColumns				= new ArrayList<DataColumn>();
	
	private Set<DataColumn>								freeColumns;
	
	public GenericListDataHolder(DXMarketApplication app) {
		super(app);
		// Runs during construction, so the subclass's getAllColumns and getInitialColumnsIdList
		// are called before its own fields are initialized.
		updateColumnsWithBundle(getInitialBundle());
	}
	
	protected abstract Collection<DataColumn> getAllColumns();

	protected abstract List<String> getInitialColumnsIdList();

	public abstract int getTitleColumnStringId();
	
	/**
	 * For each saved index, the column with that id moves from free to setup, keeping the saved
	 * order; unknown ids are skipped, and a repeated id is placed only once because the column has
	 * already left the free set. Example: size "2", "0"="bid", "1"="ask" gives setup [bid, ask].
	 */
	private void bundleToList(Bundle bundle, Set<DataColumn> freeColumns, List<DataColumn> setupColumns) {
		
		setupColumns.clear();

		if (bundle == null) {
			bundle = getInitialBundle();
		}
		
		// A non-numeric size string throws NumberFormatException.
		int size = Integer.valueOf(Utils.getString(bundle, "size", "0"));

		for (int i = 0; i < size; i++) {
			String id = bundle.getString(String.valueOf(i));
			Iterator<DataColumn> iterator = freeColumns.iterator();
			
			while (iterator.hasNext()) {
				DataColumn column = iterator.next();
				if (column.getId().equals(id)) {
					// Removing through the iterator avoids a ConcurrentModificationException while
					// scanning the set.
					iterator.remove();
					setupColumns.add(column);
				}
			}
		}
	}
	
	private static Bundle listToBundle(List<DataColumn> columns) {

		Bundle result = new Bundle();
		result.putString("size", String.valueOf(columns.size()));

		for (int i = 0; i < columns.size(); i++) {
			DataColumn column = columns.get(i);
			result.putString(String.valueOf(i), column.getId());
		}

		return result;
	}
	
	private Bundle getInitialBundle() {
		Bundle result = new Bundle();
		List<String> columnIds = getInitialColumnsIdList();
		
		result.putString("size", String.valueOf(columnIds.size()));
		
		for (int i = 0; i < columnIds.size(); i++) {
			String id = columnIds.get(i);
			result.putString(String.valueOf(i), id);
		}
		return result;
	}

	private void updateColumnsWithBundle(Bundle bundle) {
		
		// Rebuilds the free set from all columns each time, so previously placed columns return to
		// the pool; matching relies on DataColumn's id-based equals and hashCode.
		freeColumns = new HashSet<DataColumn>(getAllColumns());
		
		bundleToList(bundle, freeColumns, setupColumns);

		dataChanged(COLUMNS_PROPERTY);
	}

	public DataColumn getColumnForIndex(int position) {
		return position < setupColumns.size() ? setupColumns.get(position) : null;
	}

	public Set<DataColumn> getFreeColumns() {
		return freeColumns;
	}

	public int getMaxColumnsCount() {
		// Fullscreen allows one extra column.
		return maxColumnsCount + (isFullscreen() ? 1 : 0);
	}
	
	public List<DataColumn> getSetupColumns() {
		return setupColumns;
	}
	
	public boolean isDetailsOpened() {
		return detailsOpened;
	}
	
	@Override
	public void restore(Bundle bundle) {
		super.restore(bundle);
		// A missing columns sub-bundle is null, and bundleToList then falls back to the initial
		// layout.
		updateColumnsWithBundle(bundle.getBundle(COLUMNS_PROPERTY));
		
		// A missing entry is parsed as false, since Boolean.parseBoolean(null) returns false.
		setDetailsOpened(Boolean.parseBoolean(bundle.getString(LIST_DETAILS_SCREEN_PROPERTY)));
	}
	
	@Override
	public Bundle save() {
		Bundle bundle = super.save();		
		bundle.putString(LIST_DETAILS_SCREEN_PROPERTY, Boolean.toString(detailsOpened));		
		bundle.putBundle(COLUMNS_PROPERTY, listToBundle(setupColumns));		
		return bundle;
	}
	
	public void setDetailsOpened(boolean state) {
		boolean changed = state != detailsOpened;
		detailsOpened = state;
		if (changed) {
			dataChanged(LIST_DETAILS_SCREEN_PROPERTY);
		}
	}

	public void setWidgetSize(int x, int y) {
		// Width is capped by a resource limit and then multiplied by a per-cell count, e.g. with a
		// limit of 4 and a count of 2, x=6 gives min(4, 6) * 2 = 8 columns.
		maxColumnsCount = Math.min(getApp().getResources().getInteger(R.integer.max_widget_width), x)
				* getApp().getResources().getInteger(R.integer.max_data_columns);
		dataChanged(COLUMNS_PROPERTY);
	}

	/**
	 * Clears and refills the existing free set, so a set returned earlier by getFreeColumns sees
	 * the new contents; the caller must pass free and setup columns that do not overlap.
	 */
	public void updateColumns(Collection<DataColumn> freeColumns, Iterator<DataColumn> columnsIterator) {
		
		this.freeColumns.clear();
		this.freeColumns.addAll(freeColumns);
		
		setupColumns.clear();
		while (columnsIterator.hasNext()) {
			DataColumn column = columnsIterator.next();
			setupColumns.add(column);
		} 

		dataChanged(COLUMNS_PROPERTY);
	}
	
	


	
}
