/*
 * List adapter for position history that adds a shared placeholder row, REQUEST_MORE_POSITIONS,
 * after the loaded positions while fewer than maxCount are loaded. The placeholder is a read-only
 * PositionTO marked by its code, and the item view holder draws every row, the placeholder
 * included.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;

public class PositionHistoryAdapter extends GenericListAdapter<PositionTO> {

    public static final PositionTO REQUEST_MORE_POSITIONS = new PositionTO();

    static {
        REQUEST_MORE_POSITIONS.setCode("request_more_positions");
        REQUEST_MORE_POSITIONS.setReadOnly();
    }

    /**
     * Zero by default, so no placeholder appears until setMaxCount is called.
     */
    private int maxCount = 0;

    public PositionHistoryAdapter(Context context, int resource, UIEventListener uiEventListener) {
        super(context, resource, uiEventListener);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // Example: with maxCount 50, 20 loaded positions give 21 rows, the last being the
        // placeholder; 50 loaded give 50, and none loaded give 0 with no placeholder.
        if (count == 0) {
            return 0;
        } else if (count < maxCount) {
            count++;
        }
        return count;
    }

    @Override
    public PositionTO getItem(int location) {
        int count = super.getCount();
        // Mirrors getCount: only the index just past the loaded items maps to the placeholder.
        return count < maxCount && location == count ? REQUEST_MORE_POSITIONS : super.getItem(location);
    }

    @Override
    protected GenericViewHolder<? extends PositionTO> newViewHolder(Context context, View view, UIEventListener uiEventListener) {
        return new PositionHistoryItemViewHolder(context, view, uiEventListener);
    }

    public void setMaxCount(int max) {
        this.maxCount = max;
    }
}
