/*
 * Base list view for quote pages that adds a remove-instrument entry to each row's context menu.
 * The entry is added only when the app's current auth state equals STATE_AUTHORIZED; otherwise
 * nothing is added. Subclasses map a list position to an InstrumentTO. The click handler looks up
 * the instrument again and fires a RemoveInstrumentEvent through the page's performer.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.AdapterView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.quote.event.RemoveInstrumentEvent;
import com.fenvetro.dxmarket.library.R;

public abstract class AbstractQuotesPage<T> extends GenericListView<T> {
	/**
	 * Menu item id for the single remove entry, checked by nothing else here.
	 */
	private static final int REMOVE_INSTRUMENT = 0x1000;
	// Auth state in which instruments may be removed
	private static final int STATE_AUTHORIZED = 32;

	protected AbstractQuotesPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registration is requested in the constructor, so every subclass instance gets the
		// context menu.
		requestContextMenuRegistration();
	}

	@Override
	protected void onCreateContextMenu(ContextMenu menu) {
		boolean valid = getApp().getState().getCurrentAuthState() == STATE_AUTHORIZED;
		if (valid) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) getContextMenuInfo();
			InstrumentTO instrument = getInstrumentTOFromAdapter(info.position);
			// The header shows the symbol of the row that was long-pressed.
			menu.setHeaderTitle(instrument.getSymbol());
			MenuItem item = menu.add(0, REMOVE_INSTRUMENT, 0, R.string.instrument_remove);
			item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					// The instrument is looked up again from the clicked item's menu info rather
					// than captured from the outer method.
					AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
					InstrumentTO instrument = getInstrumentTOFromAdapter(info.position);
					// The menu item is the event source. The handler returns true to mark the
					// click as consumed.
					getPerformer().fireEvent(new RemoveInstrumentEvent(item, instrument));
					return true;
				}
			});
		}
	}

	/**
	 * Resolves instrument from data adapter on a given position.
	 *
	 * @param position in the list view
	 * @return instrument
	 */
	protected abstract InstrumentTO getInstrumentTOFromAdapter(int position);
}
