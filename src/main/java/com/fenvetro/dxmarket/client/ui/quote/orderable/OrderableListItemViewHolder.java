/*
 * Binds one instrument row of the editable favorites list and lets the user toggle it between kept
 * and marked for deletion. setDataFromObject reads the current state from the FavoritesManager and
 * paints the row. A click listener shared by the delete button and its surrounding layout flips
 * the local flag, repaints, updates the FavoritesManager and fires a subscription change. updateUI
 * only changes the row's look: when marked, the title is struck through and recoloured, the drag
 * handle is hidden and the button shows a restore icon; otherwise the reverse.
 */
package com.fenvetro.dxmarket.client.ui.quote.orderable;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.library.R;

public class OrderableListItemViewHolder extends GenericViewHolder<InstrumentTO> {
    private TextView titleView;
    private ImageView draggableHandler;
    private ImageButton deleteAndRestoreImage;

    /**
     * Local copy of the deletion state; setDataFromObject replaces the default with the manager's
     * value, so the default only matters if a click comes before any binding.
     */
    private boolean markedForDeletion = true;
    /**
     * Read by the click listener at click time, so a recycled holder acts on the instrument it was
     * bound to most recently.
     */
    private InstrumentTO instrument = InstrumentTO.EMPTY;

    public OrderableListItemViewHolder(Context context, View root, UIEventListener uiEventListener) {
        super(context, root, uiEventListener);

        titleView = (TextView) root.findViewById(android.R.id.text1);

        draggableHandler = (ImageView) root.findViewById(R.id.draggable_handler);

        View deleteButtonLayout = root.findViewById(R.id.delete_button_layout);
        deleteAndRestoreImage = (ImageButton) root.findViewById(R.id.delete_button);
        // One listener serves both the layout and the image button, so tapping either area toggles
        // the row the same way.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markedForDeletion = !markedForDeletion;
                updateUI(markedForDeletion);

                // The manager is looked up at click time rather than cached, so the change goes to
                // whichever favorites manager is current then.
                FavoritesManager favoritesManager = BaseDataHolderHelper.getQuotesDataHolder(getApp()).getCurrentFavoritesManager();
                if (markedForDeletion) {
                    favoritesManager.deleteInstrument(instrument);
                } else {
                    favoritesManager.addInstrument(instrument);
                }
                // Listeners are notified after every toggle, whether the instrument was deleted or
                // added back.
                favoritesManager.fireSubscriptionChanged();
            }
        };

        deleteButtonLayout.setOnClickListener(listener);
        deleteAndRestoreImage.setOnClickListener(listener);

    }

    private void updateUI(boolean markedForDeletion) {
        int drawableId;
        if (markedForDeletion) {
            // The flag is flipped with XOR, so the check comes first; XOR on a title that is
            // already struck would remove the strike instead.
            if ((titleView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0) {
                // strike the title through if not yet struck
                titleView.setPaintFlags(titleView.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
            }
            titleView.setTextColor(getContext().getResources().getColor(R.color.instrument_management_symbol_text_dashed));
            // INVISIBLE rather than GONE keeps the handle's space in the row layout.
            draggableHandler.setVisibility(View.INVISIBLE);
            drawableId = R.drawable.restore_normal;
        } else {
            // Same guard in reverse: without it, XOR on an unstruck title would add the strike.
            if ((titleView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                // remove the strike-through if set
                titleView.setPaintFlags(titleView.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
            }
            titleView.setTextColor(getContext().getResources().getColor(R.color.instrument_management_symbol_text));
            draggableHandler.setVisibility(View.VISIBLE);
            drawableId = R.drawable.ic_delete;
        }
        deleteAndRestoreImage.setImageDrawable(getContext().getResources().getDrawable(drawableId));
    }

    @Override
    public void setDataFromObject(InstrumentTO instrumentTO) {
        instrument = instrumentTO;
        titleView.setText(instrumentTO.getSymbol());
        QuotesDataHolder dataHolder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
        FavoritesManager favoritesManager = dataHolder.getCurrentFavoritesManager();
        // State comes from the manager on each bind, so a recycled holder's earlier flag never
        // carries over to a new row.
        markedForDeletion = favoritesManager.isMarkedForDeletion(instrument);
        updateUI(markedForDeletion);
    }
}
