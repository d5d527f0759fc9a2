/*
 * Renders instrument search responses into an InstrumentSearchListView, splitting results into the
 * ALREADY_IN_LIST and SEARCH_RESULT sections when grouping is on. Each response passes through
 * getObjectFromUpdate and setDataFromObject, which keeps it in lastResponse so a click on the
 * collapsed ALREADY_IN_LIST row can expand that section and redraw the same response. The expanded
 * flag lives on the SearchHeader enum constant, so every item view holder sees the same value, and
 * it resets when the search substring changes. Changes to favorites subscriptions only refresh the
 * adapter, and list events are forwarded to this holder's performer.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentsRequestTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentSearchHelper;
import com.fenvetro.dxmarket.client.model.instrument.PreparedSearchResult;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.MappedListDataContainer;
import com.fenvetro.dxmarket.client.ui.quote.search.event.InstrumentListClickedEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.RecentSearchesDataHolder;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstrumentListViewHolder extends GenericViewHolder<InstrumentsResponseTO>
        implements FavoritesManager.SubscriptionChangeListener {


    /**
     * When false, every instrument goes into the SEARCH_RESULT section and favorites are not
     * consulted.
     */
    private final boolean groupContainingElements;
    private InstrumentSearchListView searchResultListView;
    /**
     * The last non-null response shown, used to compare search substrings and to rebuild the list
     * when the section expands.
     */
    private InstrumentsResponseTO lastResponse;

    private final DefaultUIEventProcessor processor = new DefaultUIEventProcessor() {
        public boolean process(InstrumentListClickedEvent event) {
            getApp().hideKeyboard(searchResultListView);
            // a click on the collapsed "already in list" item expands that section
            if (event.getSection() == SearchHeader.ALREADY_IN_LIST) {
                // Rebuilding from lastResponse keeps the section expanded, because the substring
                // has not changed.
                SearchHeader.ALREADY_IN_LIST.setExpanded(true);
                setDataFromObject(lastResponse);
            }
            return processDefault(event);
        }

        protected boolean processDefault(UIEvent event) {
            return getPerformer().forwardEvent(InstrumentListViewHolder.this, event);
        }
    };

    public InstrumentListViewHolder(Context context, View view, UIEventListener router,
                                    boolean groupContainingElements) {
        super(context, view, router);
        this.groupContainingElements = groupContainingElements;
        searchResultListView = (InstrumentSearchListView) view
                .findViewById(R.id.quotes_manage_search_result);
        searchResultListView.getPerformer().addListener(this);
        // Any change of scroll state, including the start of a drag, hides the keyboard.
        searchResultListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                getApp().hideKeyboard(searchResultListView);
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        BaseDataHolderHelper.getQuotesDataHolder(getApp()).getCurrentFavoritesManager()
                .addSubscriptionChangeListener(this);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor);
    }

    /**
     * Only redraws the rows so checkboxes and colours follow the new subscriptions; the split into
     * sections is not recomputed until the next setDataFromObject.
     */
    public void onSubscriptionChanged(FavoritesManager favoritesManager, boolean subscribed) {
        searchResultListView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected InstrumentsResponseTO getObjectFromUpdate(Object update) {
        if (update instanceof InstrumentsResponseTO) {
            return (InstrumentsResponseTO) update;
        } else {
            // Any other update invalidates the view and returns null, which setDataFromObject
            // ignores.
            getPerformer().fireEvent(new InvalidateEvent(this));
            return null;
        }
    }

    /**
     * Orders sections by enum declaration order, so their place in the list follows the order of
     * the SearchHeader constants.
     */
    private static class EnumComparator implements Comparator<SearchHeader> {
        @Override
        public int compare(SearchHeader lhs, SearchHeader rhs) {
            return lhs.compareTo(rhs);
        }

    }

    @Override
    public void setDataFromObject(InstrumentsResponseTO data) {
        if (data == null) {
            return;
        }
        final String substring = data.getRequest().getSubstring();
        // A new substring collapses the section, and so does the first response.
        if (lastResponse == null || !lastResponse.getRequest().getSubstring().equals(substring)) {
            SearchHeader.ALREADY_IN_LIST.setExpanded(false);
        }
        lastResponse = data;
        ListTO instruments = lastResponse.getInstruments();
        // An empty result only shows the not found indication; the adapter keeps its previous data
        // and no recent search is stored.
        if (instruments.isEmpty()) {
            getPerformer().fireEvent(new ShowIndicationEvent(this, DefaultIndicationTypes.NOT_FOUND_ERROR));
        } else {
            // The recent search substring is read from the change request, which is cast to
            // InstrumentsRequestTO.
            getDataHolder(RecentSearchesDataHolder.class)
                    .addRecentlyUsedQuote(((InstrumentsRequestTO) lastResponse.getChangeRequest()).getSubstring());
            InstrumentSearchListAdapter adapter = searchResultListView.getAdapter();
            // Section headers are shown only while ALREADY_IN_LIST is expanded.
            adapter.setShowHeaders(SearchHeader.ALREADY_IN_LIST.isExpanded());
            Map data2 = new HashMap<>();
            if (!groupContainingElements) {
                data2.put(SearchHeader.SEARCH_RESULT, instruments);
                adapter.setListDataContainer(new MappedListDataContainer<>(data2, new EnumComparator()));
                return;
            }
            final FavoritesManager favoritesManager = BaseDataHolderHelper
                    .getQuotesDataHolder(getApp()).getCurrentFavoritesManager();
            final PreparedSearchResult prepareLists = InstrumentSearchHelper.prepareLists(lastResponse,
                    favoritesManager.getSubscriptionsList());
            List<InstrumentTO> searchResult = prepareLists.getSearchResult();
            List<InstrumentTO> alreadyInList = prepareLists.getAlreadyInList();
            // While collapsed, the matched favorites are replaced by one synthetic row whose title
            // carries the count and whose description lists their symbols.
            if (!SearchHeader.ALREADY_IN_LIST.isExpanded()) {
                StringBuilder joined = new StringBuilder();
                for (InstrumentTO instr : alreadyInList) {
                    joined.append(instr.getSymbol()).append(", ");
                }
                int count = alreadyInList.size();
                if (count > 0) {
                    // The list returned by prepareLists is cleared and reused, so the original
                    // favorites rows are dropped from this render.
                    alreadyInList.clear();
                    // With a count of 3 the title is the section title, then " (3", the
                    // symbols_items text and ")"; a count of 1 uses symbols_item instead.
                    InstrumentTO instr = FavoritesManager.createInstrument(
                            SearchHeader.ALREADY_IN_LIST.getTitle(getContext()) + " (" + count
                                    + (count > 1 ? getContext().getString(R.string.symbols_items)
                                            : getContext().getString(R.string.symbols_item)) + ")");
                    // For EURUSD and GBPUSD, joined is "EURUSD, GBPUSD, " and removing the char at
                    // length - 2 drops the last comma, giving "EURUSD, GBPUSD ".
                    instr.setDescription(joined.deleteCharAt(joined.length() - 2).toString());
                    alreadyInList.add(instr);
                }
            }
            data2.put(SearchHeader.ALREADY_IN_LIST, alreadyInList);
            data2.put(SearchHeader.SEARCH_RESULT, searchResult);
            adapter.setListDataContainer(new MappedListDataContainer<>(data2, new EnumComparator()));
        }
    }
}
