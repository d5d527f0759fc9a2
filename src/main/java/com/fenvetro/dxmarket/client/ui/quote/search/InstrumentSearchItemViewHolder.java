/*
 * Binds one InstrumentTO to a search result row: the display name or symbol, the ticker, the
 * trimmed description, and a checkbox that adds the instrument to the current favorites or removes
 * it. The row's section, set through setDataFromSecton, changes how the row behaves. In the
 * collapsed ALREADY_IN_LIST section a checkbox tap becomes a list item click, and rows of the
 * expanded section hide the checkbox. Rebinding sets the checkbox with its listener detached, so
 * only user taps change subscriptions, and each such change notifies the FavoritesManager's
 * listeners.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.SectionableViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.library.R;

public class InstrumentSearchItemViewHolder extends GenericViewHolder<InstrumentTO> implements
        SectionableViewHolder<SearchHeader> {

    /**
     * Appended to the symbol text by processChecked for ALREADY_IN_LIST rows.
     */
    private static final String DO_NOT_REMOVE_ME_I_AM_A_KLUDGE = "\u3000";
    private final View itemView;
    private InstrumentTO item;
    private View checkboxInstrumentContainer;
    private TextView instrumentSymbol;
    private TextView instrumentTicker;
    private TextView instrumentDescription;
    private CheckBox checkboxInstrument;
    private final CompoundButton.OnCheckedChangeListener checkListener;
    /**
     * The row's section as last set by setDataFromSecton; it stays SEARCH_RESULT until then.
     */
    private SearchHeader searchHeader = SearchHeader.SEARCH_RESULT;

    public InstrumentSearchItemViewHolder(Context context, View view, UIEventListener router) {
        super(context, view, router);
        itemView = view;
        checkboxInstrumentContainer = view.findViewById(R.id.checkbox_instrument_container);
        instrumentSymbol = (TextView) view.findViewById(R.id.instrument_symbol);
        instrumentTicker = (TextView) view.findViewById(R.id.instrument_ticker);
        instrumentDescription = (TextView) view.findViewById(R.id.description);
        checkboxInstrument = (CheckBox) view.findViewById(R.id.checkbox_instrument);
        // A tap anywhere on the container toggles the checkbox, which then runs checkListener.
        checkboxInstrumentContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkboxInstrument.performClick();
            }

        });
        checkListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before the first bind there is no instrument to act on.
                if (item == null) {
                    return;
                }
                // In the collapsed section the tap goes to the parent list as an item click, whose
                // event InstrumentListViewHolder uses to expand the section, and favorites stay
                // unchanged. The parent view must be an InstrumentSearchListView.
                if (searchHeader == SearchHeader.ALREADY_IN_LIST && !searchHeader.isExpanded()) {
                    ((InstrumentSearchListView) view.getParent()).performItemClick(view, 0, 0);
                    return;
                }
                FavoritesManager favoritesManager = BaseDataHolderHelper
                        .getQuotesDataHolder(getApp()).getCurrentFavoritesManager();
                performSubscriptionModificationWithItem(isChecked, favoritesManager, item);
                // Fired after the change so listeners such as InstrumentListViewHolder redraw the
                // rows.
                favoritesManager.fireSubscriptionChanged();
                InputMethodManager imm = (InputMethodManager) getApp().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(checkboxInstrument.getWindowToken(), 0);
            }

        };
        checkboxInstrument.setOnCheckedChangeListener(checkListener);
    }

    /**
     * Rows outside ALREADY_IN_LIST colour the symbol and ticker with quote_symbol_inactive when
     * the instrument is already subscribed. Otherwise they use the theme's default_text_color, or
     * the default_text_color resource if the theme lacks that attribute.
     */
    private void processAlreadyInList(boolean instrumentInList) {
        if (searchHeader != SearchHeader.ALREADY_IN_LIST) {
            final int inActiveId;
            int defaultTextColor;
            final TypedValue outValue = new TypedValue();
            final boolean found = getContext().getTheme().resolveAttribute(
                    R.attr.default_text_color, outValue, false);
            if (found) {
                defaultTextColor = outValue.data;
            } else {
                defaultTextColor = R.color.default_text_color;
            }
            inActiveId = instrumentInList ? R.color.quote_symbol_inactive : defaultTextColor;
            instrumentSymbol.setTextColor(getContext().getResources().getColor(inActiveId));
            instrumentTicker.setTextColor(getContext().getResources().getColor(inActiveId));
        }
    }

    /**
     * Styles the symbol and description by section and manageState. In ALREADY_IN_LIST, manage
     * mode and the collapsed row draw without strike-through in the selected colour, and the
     * collapsed row gets the larger expand size and two description lines. An expanded row outside
     * manage mode gets strike-through, the normal size and the dashed colour. Other sections
     * choose selected or plain colours by manageState, with no strike-through, the normal size and
     * one line.
     */
    private void processChecked(boolean manageState) {
        Resources resources = getContext().getResources();
        if (searchHeader == SearchHeader.ALREADY_IN_LIST) {
            if (manageState || !SearchHeader.ALREADY_IN_LIST.isExpanded()) {
                instrumentSymbol.setPaintFlags(instrumentSymbol.getPaintFlags()
                        & (~Paint.STRIKE_THRU_TEXT_FLAG));
                instrumentSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(manageState ? R.dimen.instrument_symbol_size
                                : R.dimen.instrument_symbol_size_expand));
                instrumentSymbol.setTextColor(resources
                        .getColor(R.color.instrument_management_symbol_text_selected));
                instrumentSymbol.append(DO_NOT_REMOVE_ME_I_AM_A_KLUDGE);
                if (instrumentDescription != null) {
                    instrumentDescription.setSingleLine(manageState);
                    instrumentDescription.setLines(manageState ? 1 : 2);
                }
            } else {
                instrumentSymbol.setPaintFlags(instrumentSymbol.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                instrumentSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.instrument_symbol_size));
                instrumentSymbol.setTextColor(resources
                        .getColor(R.color.instrument_management_symbol_text_dashed));
            }
        } else {
            instrumentSymbol.setTextColor(resources.getColor(manageState
                    ? R.color.instrument_management_symbol_text_selected
                    : R.color.instrument_management_symbol_text));
            if (instrumentDescription != null) {
                instrumentDescription.setTextColor(resources.getColor(manageState
                        ? R.color.quote_symbol_description_selected
                        : R.color.quote_symbol_description));
            }

            instrumentSymbol.setPaintFlags(instrumentSymbol.getPaintFlags()
                    & (~Paint.STRIKE_THRU_TEXT_FLAG));
            instrumentSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.instrument_symbol_size));
            if (instrumentDescription != null) {
                instrumentDescription.setSingleLine(true);
                instrumentDescription.setLines(1);
            }
        }
    }

    protected int getDefaultCheckboxSelectorResId() {
        return R.drawable.checkbox_selector;
    }

    /**
     * A true value adds the instrument to favoritesManager and a false one deletes it; being
     * protected, subclasses can change how the change is made.
     */
    protected void performSubscriptionModificationWithItem(boolean checked,
                                                           FavoritesManager favoritesManager, InstrumentTO instrumentTO) {
        if (checked) {
            favoritesManager.addInstrument(instrumentTO);
        } else {
            favoritesManager.deleteInstrument(instrumentTO);
        }

    }

    @Override
    public void setDataFromObject(InstrumentTO instrumentTO) {
        item = instrumentTO;
        final QuotesDataHolder quotesDataHolder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
        final FavoritesManager favoritesManager = quotesDataHolder
                .getCurrentFavoritesManager();
        final boolean instrumentInList = InstrumentUtils.instrumentInList(favoritesManager.getSubscriptionsList(),
                instrumentTO);
        processAlreadyInList(instrumentInList);
        // Detached during setChecked so that binding a recycled row doesn't add or delete a
        // subscription.
        checkboxInstrument.setOnCheckedChangeListener(null);
        checkboxInstrument.setChecked(instrumentInList);
        checkboxInstrument.setOnCheckedChangeListener(checkListener);
        // INVISIBLE keeps the checkbox's space so the row layout doesn't shift. The checkbox shows
        // only when the watchlist can be modified, the login info is filled and the row isn't in
        // the expanded ALREADY_IN_LIST section.
        checkboxInstrumentContainer.setVisibility(quotesDataHolder
                .canModifyWatchlist()
                && getApp().getLoginInfo().isFilled()
                && (searchHeader != SearchHeader.ALREADY_IN_LIST || !SearchHeader.ALREADY_IN_LIST.isExpanded())
                ? View.VISIBLE : View.INVISIBLE);

        // An empty or null display name falls back to the symbol.
        instrumentSymbol
                .setText(TextUtils.isEmpty(instrumentTO.getDisplayName())
                        ? instrumentTO.getSymbol() : instrumentTO.getDisplayName());
        // An empty or null ticker is shown as an empty string.
        instrumentTicker.setText(TextUtils.isEmpty(instrumentTO.getTicker()) ? "" : instrumentTO.getTicker());

        if (instrumentDescription != null) {
            // A description that is blank after trimming hides the view with GONE.
            String description = instrumentTO.getDescription().trim();
            instrumentDescription.setVisibility(description.length() == 0 ? View.GONE
                    : View.VISIBLE);
            instrumentDescription.setText(description);
        }
    }

    @Override
    public void setDataFromSecton(SearchHeader sectionItem) {
        searchHeader = sectionItem;

    }
}
