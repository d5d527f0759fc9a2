/*
 * Shows one column title as a draggable cell of fixed height and a single line for the column
 * setup editor. setData takes the text and alignment from a grid item. setLevel switches the
 * background drawable level and the text color between the free, setup and selected looks. The
 * title column is the exception: it keeps a transparent background and the header text color.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table.columns;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.dragndrop.DraggableView;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.TranslationHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridData;
import com.fenvetro.dxmarket.library.R;

public class ColumnItemView extends TextView implements DraggableView {
    /**
     * These values are used both as the background drawable level and to choose the text color in
     * setLevel.
     */
    final static int LEVEL_FREE = 0;
    final static int LEVEL_SETUP = 1;
    final static int LEVEL_SELECTED = 2;

    private final TranslationHolder holder;
    private GridData<DataColumn> item;
    private boolean isHeader;
    private final int maxHeight;

    public ColumnItemView(Context context) {
        super(context);
        Resources resources = context.getResources();
        maxHeight = resources.getDimensionPixelSize(R.dimen.table_header_height);
        setMinimumHeight(maxHeight);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.table_setup_column_text_size));
        setMaxLines(1);
        holder = new TranslationHolder(this);
        setBackgroundResource(R.drawable.columns_sorting_bg);
        // mutate gives this view its own drawable state, so a level change on one cell does not
        // show up on other cells that share the same background resource.
        getBackground().mutate();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Force same height for all views
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is always replaced by the header dimension, whatever the parent spec
        // allows, so every cell has the same height and any one of them can serve as the row
        // height.
        setMeasuredDimension(getMeasuredWidth(), maxHeight);
    }

    void setData(GridData<DataColumn> item) {
        this.item = item;
        setText(item.data.getTitle());
        // The title column is recognised by its id. It gets a plain transparent background instead
        // of the level drawable.
        boolean isHeader = item.data.getId().equals(ColumnSortLayoutAdapter.TITLE_COLUMN_ID);
        if (isHeader) {
            setBackgroundColor(Color.TRANSPARENT);
            setTextColor(getResources().getColor(R.color.column_sorting_header_text));
        }
        this.isHeader = isHeader;
        // The horizontal gravity comes from the column alignment, and vertical centering is added
        // in every case.
        setGravity(item.data.getAlignment().toGravity() | Gravity.CENTER_VERTICAL);
    }

    GridData<DataColumn> getData() {
        return item;
    }

    @Override
    public TranslationHolder getTranslationHolder() {
        return holder;
    }

    protected void setLevel(int level) {
        // Header cells keep the look set in setData, since their background is no longer the level
        // drawable.
        if (isHeader) {
            return;
        }

        getBackground().setLevel(level);
        int textRes;
        switch (level) {
        case LEVEL_FREE:
            textRes = R.color.column_sorting_free_text;
            break;
        case LEVEL_SETUP:
            textRes = R.color.column_sorting_setup_text;
            break;
        case LEVEL_SELECTED:
            textRes = R.color.column_sorting_selected_text;
            break;
        // An unknown level falls back to the free text color, but the drawable still receives the
        // raw level.
        default:
            textRes = R.color.column_sorting_free_text;
            break;
        }
        setTextColor(getResources().getColor(textRes));
    }
}
