/*
 * Holds the state behind the column setup editor: an alphabetical set of unused columns, and a
 * GridMap of chosen columns with maxY cells per row. A synthetic title column fills the first two
 * cells of row zero. The layout calls move and free while dragging, and each change is reported to
 * the registered observer. updateDataHolder writes both collections back to the data holder
 * without the title column.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table.columns;

import android.content.Context;

import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.TextDataColumn;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridData;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class ColumnSortLayoutAdapter {
    public static final String TITLE_COLUMN_ID = "#title#";

    interface DataSetObserver {
        void dataChanged();
    };

    /**
     * Walks the setup grid's columns but skips the first entry, the title column, which the
     * constructor consumes at once. The grid must therefore hold at least one item.
     */
    private class DataColumnIterator implements Iterator<DataColumn> {
        private final Iterator<GridData<DataColumn>> parentIter;

        public DataColumnIterator(Iterator<GridData<DataColumn>> parentIter) {
            this.parentIter = parentIter;
            this.parentIter.next(); // skip title column
        }

        @Override
        public boolean hasNext() {
            return parentIter.hasNext();
        }

        @Override
        public void remove() {
            parentIter.remove();
        }

        @Override
        public DataColumn next() {
            return parentIter.next().data;
        }
    };

    private final GenericListDataHolder dataHolder;
    private final TreeSet<DataColumn> freeItems;
    private final int maxY;
    private final GridMap<DataColumn> setupItemsGrid;
    private DataSetObserver observer;
    private final Context mContext;
    /**
     * Notifications pass through only while an observer is registered; changes made before
     * setDataSetObserver are not reported.
     */
    private DataSetObserver observerWrapper = new DataSetObserver() {
        @Override
        public void dataChanged() {
            if (observer != null) {
                observer.dataChanged();
            }
        }
    };

    public ColumnSortLayoutAdapter(Context context, GenericListDataHolder dataHolder) {
        mContext = context;
        this.dataHolder = dataHolder;
        freeItems = initFreeItems();
        maxY = dataHolder.getMaxColumnsCount();
        setupItemsGrid = initGridMap(initSetupItems());
    }

    private TreeSet<DataColumn> initFreeItems() {
        // The set is ordered by title. A TreeSet treats a compare result of 0 as a duplicate, so
        // of two columns with the same title only the first is kept.
        TreeSet<DataColumn> result = new TreeSet<DataColumn>(new Comparator<DataColumn>() {
            @Override
            public int compare(DataColumn lhs, DataColumn rhs) {
                return lhs.getTitle().compareTo(rhs.getTitle());
            }
        });
        Iterable<DataColumn> freeColumns = dataHolder.getFreeColumns();
        for (DataColumn data : freeColumns) {
            result.add(data);
        }
        return result;
    }

    /**
     * Packs the columns left to right into rows of maxY cells and starts a new row when the next
     * column would overflow. Example with maxY 6: the size-2 title goes to (0,0), a size-3 column
     * to (0,2), and a following size-2 column to (1,0).
     */
    private GridMap<DataColumn> initGridMap(List<DataColumn> setupItems) {
        List<GridData<DataColumn>> setupGridItems = new ArrayList<GridData<DataColumn>>(setupItems.size());
        int xPos = 0;
        int yPos = 0;
        for (DataColumn data : setupItems) {
            int size = data.getSize();
            if (yPos + size > maxY) {
                yPos = 0;
                xPos++;
            }
            GridData<DataColumn> empty = new GridData<DataColumn>(data, xPos, yPos, 1, size);
            setupGridItems.add(empty);
            yPos += size;
        }
        return new GridMap<DataColumn>(setupGridItems, maxY);
    }

    private ArrayList<DataColumn> initSetupItems() {
        ArrayList<DataColumn> setup = new ArrayList<DataColumn>();
        // The title column has size 2 and comes first in the list, so it always lands in the first
        // two cells of row zero.
        DataColumn titleColumn = new TextDataColumn<Object>(mContext, TITLE_COLUMN_ID, dataHolder.getTitleColumnStringId(), 2,
                DataColumn.Alignment.LEFT) {
            @Override
            public CharSequence extractText(Object t) {
                return getTitle();
            }
        };
        setup.add(titleColumn);
        for (DataColumn data : dataHolder.getSetupColumns()) {
            setup.add(data);
        }
        return setup;
    }

    void free(GridData<DataColumn> dropItem) {
        setupItemsGrid.remove(dropItem);
        // Notifies only when the column was not already free, so repeated moves over the free area
        // do not cause a new layout pass each time.
        if (freeItems.add(dropItem.data)) {
            observerWrapper.dataChanged();
        }
    }

    GridData<DataColumn> getData(int vertical, int horizontal) {
        // Out of bounds the result is null, and the layout then still calls move.
        if (vertical < 0 || horizontal < 0 || vertical >= setupItemsGrid.getXLength()
                || horizontal >= setupItemsGrid.getYLength()) {
            return null;
        }
        return setupItemsGrid.get(vertical, horizontal);
    }

    TreeSet<DataColumn> getFreeItems() {
        return freeItems;
    }

    public int getMaxY() {
        return maxY;
    }

    Iterable<GridData<DataColumn>> getSetupItems() {
        return setupItemsGrid.getData();
    }

    boolean isMovable(GridData<DataColumn> child) {
        return !child.data.getId().equals(TITLE_COLUMN_ID);
    }

    void move(GridData<DataColumn> data, int tmpX, int tmpY) {
        // The grid's hash before and after the move decides whether anything changed and a
        // notification is due.
        int hashCode = setupItemsGrid.hashCode();
        freeItems.remove(data.data);
        setupItemsGrid.remove(data);

        int xPos = tmpX;
        int yPos = tmpY;
        if (xPos < 0) {
            xPos = 0;
        }
        if (yPos < 0) {
            yPos = 0;
        }
        // Row zero starts at cell 2, leaving cells 0 and 1 to the title.
        if (xPos == 0 && yPos < 2) { // First two cells are used for title
            yPos = 2;
        }

        // An item that would reach past the last cell is pushed left. If that puts it into the
        // title cells of row zero, it moves to the start of row one instead. Example with maxY 6:
        // span 3 at (0,5) becomes (0,3), and span 5 at (0,4) becomes (1,0).
        if (yPos + data.ySpan > maxY) {
            yPos = maxY - data.ySpan;
            if (xPos == 0 && yPos < 2) {
                xPos++;
                yPos = 0;
            }
        }
        data.xPos = xPos;
        data.yPos = yPos;
        setupItemsGrid.insert(data);

        if (hashCode != setupItemsGrid.hashCode()) {
            observerWrapper.dataChanged();
        }
    }

    void setDataSetObserver(DataSetObserver observer) {
        this.observer = observer;
    }

    void updateDataHolder() {
        // Passes the free set and the setup columns in grid order, minus the title column, to the
        // data holder.
        dataHolder.updateColumns(freeItems, new DataColumnIterator(setupItemsGrid.getData().iterator()));
    }
}
