/*
 * Binds one table row: it picks the background from the selection state, fills the main and sub
 * titles, then sizes a row of FrameLayout cells by LinearLayout weights taken from the data
 * holder's columns. fillData creates the cell array, or grows it to the holder's maximum column
 * count, then calls checkTheView for each index in order. checkTheView gives columns their full
 * size while they fit, gives the remaining weight to the first column that does not, and gives
 * zero to the rest. A cell's content view is rebuilt only when its tag no longer matches the
 * column id. The constructor already calls fillData(null), so a subclass's getHolder runs before
 * the subclass's own constructor body.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.library.R;

import java.util.Arrays;

public abstract class GenericTabletListItemViewHolder<T> extends GenericViewHolder<T> {

    /**
     * Running state for one fillData pass. totalWeight starts at 2, so columns fit only while 2
     * plus their summed sizes stays within maxWeight.
     */
    private static class WeightParams {
        private int totalWeight = 2;
        /**
         * Turns false at the first column that would overflow, or at the first null column, and
         * stays false for the rest of the pass.
         */
        private boolean keepAdding = true;
        private final int maxWeight;

        public WeightParams(int maxWeight) {
            this.maxWeight = maxWeight;
        }
    }

    private ViewGroup[] columnViews;

    private ViewGroup rowView;

    private TextView mainTitle;

    private TextView subTitle;

    public GenericTabletListItemViewHolder(Context context, View itemView, UIEventListener performer) {
        super(context, itemView, performer);
        // The item view must be a LinearLayout, because checkTheView casts each cell's params to
        // LinearLayout.LayoutParams.
        rowView = (ViewGroup) itemView;

        mainTitle = (TextView) itemView.findViewById(R.id.main_title);
        subTitle = (TextView) itemView.findViewById(R.id.sub_title);

        fillData(null);
    }

    protected int getNormalDrawableId() {
        return R.drawable.list_item_selectable_background;
    }

    protected int getSelectedDrawableId() {
        return R.drawable.list_item_selected_background;
    }

    protected abstract GenericListDataHolder getHolder();

    protected abstract CharSequence getValueForMainTitle(T data);

    protected abstract CharSequence getValueForSubTitle(T data);

    protected abstract boolean isSelected(T data);

    /**
     * Example with maxWeight 6 and sizes 2, 1, 3: the total goes 2 to 4 (weight 2), then to 5
     * (weight 1). Adding 3 would make 8, which exceeds 6, so that column gets the remaining 6-5=1
     * as filler. Any later column gets weight 0.
     */
    private void checkTheView(ViewGroup column, T data, DataColumn dataColumn, WeightParams weightParams) {
        int columnWeight = 0;

        if (dataColumn != null) {
            String previousTag = (String) column.getTag();

            // The view is rebuilt only when the cell last held a different column, so repeated
            // binds of the same column keep the same child view.
            if (previousTag == null || !previousTag.equals(dataColumn.getId())) {
                setViewAndTag(column, dataColumn);
            }

            columnWeight = dataColumn.getSize();

            if (weightParams.keepAdding && (weightParams.totalWeight + columnWeight) > weightParams.maxWeight) {
                weightParams.keepAdding = false;
            }
        } else {
            weightParams.keepAdding = false;
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) column.getLayoutParams();

        // Three states are stored per cell: true means shown with data, false means filler weight
        // only, and null means zero width.
        Boolean columnStateNew;
        Boolean columnState = (Boolean) column.getTag(R.id.need_to_be_visible);

        if (weightParams.keepAdding) {
            layoutParams.weight = columnWeight;
            weightParams.totalWeight += columnWeight;

            columnStateNew = true;
            // In this branch dataColumn is non-null, because a null column has already cleared
            // keepAdding. The child at index 0 exists because setViewAndTag added it.
            setDataForColumn(column.getChildAt(0), dataColumn, data);
        } else if ((weightParams.maxWeight - weightParams.totalWeight) > 0) {
            int restWeight = weightParams.maxWeight - weightParams.totalWeight;

            layoutParams.weight = restWeight;
            weightParams.totalWeight += restWeight;

            columnStateNew = false;
        } else {
            layoutParams.weight = 0;
            columnStateNew = null;
        }

        column.setTag(R.id.need_to_be_visible, columnStateNew);

        // Autoboxed true and false are the cached Boolean constants, so the reference comparison
        // detects a change of state. Layout is requested only when a cell's state changes.
        if (columnState != columnStateNew) {
            column.requestLayout();
        }
    }

    private void fillData(T data) {
        // The holder's count is re-read on every fill. The array only grows, and the loop covers
        // every cell created so far.
        int maxColumnSize = getHolder().getMaxColumnsCount();
        WeightParams weightParams = new WeightParams(maxColumnSize);

        if (columnViews == null) {
            columnViews = new ViewGroup[maxColumnSize];
        } else if (columnViews.length < maxColumnSize) {
            columnViews = Arrays.copyOf(columnViews, maxColumnSize);
        }

        for (int i = 0; i < columnViews.length; ++i) {
            ViewGroup column = columnViews[i];

            if (column == null) {
                column = new FrameLayout(getContext());
                // Width 0 lets the weight alone decide the cell's width. addView converts these
                // params to the row's own params type.
                column.setLayoutParams(new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
                rowView.addView(column);
                columnViews[i] = column;
            }

            checkTheView(column, data, getHolder().getColumnForIndex(i), weightParams);
        }
    }

    protected void setDataForColumn(View v, DataColumn column, T data) {
        // Skips null data, as in the constructor's first fill and in header rows.
        if (column != null && data != null) {
            column.getValueSetter().setValue(v, data);
        }
    }

    @Override
    public void setDataFromObject(T data) {
        int drawableId;
        // The selected drawable is shown only while the holder reports its details as opened and
        // isSelected holds; in every other case the normal drawable is used.
        int disabledDrawableId = getNormalDrawableId();

        if (!getHolder().isDetailsOpened()) {
            drawableId = disabledDrawableId;
        } else if (isSelected(data)) {
            drawableId = getSelectedDrawableId();
        } else {
            drawableId = disabledDrawableId;
        }

        rowView.setBackgroundResource(drawableId);

        mainTitle.setText(getValueForMainTitle(data));

        // A layout may have no sub_title view. An empty or null text hides the sub title instead
        // of leaving a blank line.
        if (subTitle != null) {
            CharSequence subTitleText = getValueForSubTitle(data);

            if (subTitleText == null || subTitleText.length() == 0) {
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setText(subTitleText);
                subTitle.setVisibility(View.VISIBLE);
            }
        }

        // Cells are filled last, after the background and titles.
        fillData(data);
    }

    protected void setViewAndTag(ViewGroup column, DataColumn dataColumn) {
        View newView;
        column.removeAllViews();

        // The column id tag lets checkTheView skip this rebuild while the cell keeps showing the
        // same column.
        column.setTag(dataColumn.getId());

        newView = dataColumn.newView(getContext());

        column.addView(newView);
    }

}
