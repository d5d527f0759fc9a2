/*
 * Packs shapes into a grid with a fixed number of rows and a column count that grows. Each cell
 * holds a reference to the shape covering it, or null. Shapes are ordered column-major: down each
 * column, then right, the same order used by the iterator, the location comparator and
 * nextX/nextY. Every insert or remove ends with gravity, which slides each shape backward along
 * that order to the earliest spot where it still fits. componentCount must match the number of
 * placed shapes, because the iterator stops on that count.
 */
package com.fenvetro.dxmarket.client.uitablet.layout.grid;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * xLength isn't fixed: it can increase when adding
 * yLength is a fixed
 *
 */
@SuppressWarnings("unchecked")
public class GridMap<T> {
    /**
     * Result of a placement test. Only FITS allows placement; OUT_OF_BOUNDS is raised only for the
     * row axis.
     */
    enum  ApplicationTestEnum{
        OUT_OF_BOUNDS(false),INTERSECTS(false),FITS(true);
        private final boolean result;
        ApplicationTestEnum(boolean result) {
            this.result = result;
        }
        public boolean isOk() {
            return result;
        }
    }

    /**
     * Indexed as data[row][column]. Each row array is replaced when the column count grows.
     */
    private final GridData<T>[][] data;
    private final int yLength;
    private int xLength;

    /**
     * Number of placed shapes. It is changed only through gravity's modifier.
     */
    private int componentCount;

    public GridMap(List<GridData<T>> shapes, int yLength) {
        this.yLength = yLength;
        xLength = 10;
        this.data = new GridData[yLength][xLength];

        for (GridData<T> shape : shapes) {
            insert(shape);
        }
    }

    /**
     * Cells that already hold s count as free, so a placed shape can be tested at positions that
     * overlap its own footprint. Columns are not bounds-checked here, so callers call
     * ensureCapacity beforehand.
     */
    private ApplicationTestEnum applies(GridData<T> s, int x, int y) {
        if (s.ySpan + y > yLength) {
            return ApplicationTestEnum.OUT_OF_BOUNDS;
        }
        for (int i = x; i < s.xSpan + x; i++) {
            for (int j = y; j < s.ySpan + y; j++) {
                if (data[j][i] != null && data[j][i] != s) {
                    return ApplicationTestEnum.INTERSECTS;
                }
            }
        }
        return ApplicationTestEnum.FITS;
    }

    /**
     * Grows at most once per call, by half. For example, from 10 columns with capacity 10 it grows
     * to 15, because 10 > 10 is false. Callers that may need more than one step loop or call it
     * repeatedly.
     */
    private void ensureCapacity(int capacity) {
        if (xLength > capacity) {
            return;
        }

        int newLength = xLength * 3 / 2;
        for (int i = 0; i < yLength; i++) {
            GridData<T>[] oldArray = data[i];
            GridData<T>[] newArray = new GridData[newLength];
            System.arraycopy(oldArray, 0, newArray, 0, xLength);
            data[i] = newArray;
        }
        xLength = newLength;
    }

    /**
     * The count is updated before iterating because the iterator's hasNext compares against it. On
     * insert the new shape is already in the cells; on remove it is already cleared.
     */
    private void gravity(int modifier) {
        componentCount += modifier;
        for (GridData<T> s : getData()) {
            int shapeSize = s.ySpan;
            int y = s.yPos;
            int x = s.xPos;
            int nx;
            int ny;
            ny = nextY(s.yPos, shapeSize, false);
            nx = nextX(x, y, shapeSize, false);
            // Steps backward in column-major order while the shape fits. For example, with 4 rows,
            // a 2-row shape at (1,0) on an empty grid tries (0,2), then (0,1), then (0,0), and
            // stops when nextX gives -1.
            while (nx >= 0 && applies(s, nx, ny).isOk()) {
                x = nx;
                y = ny;
                nx = nextX(x, y, shapeSize, false);
                ny = nextY(y, shapeSize, false);
            }
            // Then slides left within the final row while it still fits; the x++ below undoes the
            // last failed step.
            do {
                x--;
            } while (x >= 0 && applies(s, x, y).isOk());
            x++;
            if (s.xPos != x || s.yPos != y) {
                // Clear the old cells, move, then fill the new cells. Toggling in any other order
                // would leave stale references.
                toggle(s);
                s.move(x, y);
                toggle(s);
            }
        }
    }

    /**
     * Overlap test on both axes using inclusive far edges. For example, columns 0-1 (x 0, span 2)
     * against a shape at x 2 give 1 < 2, so there is no overlap.
     */
    private boolean intersect(GridData<T> a, GridData<T> b) {
        int aLeftX = a.xPos;
        int bLeftX = b.xPos;
        int bRightX = b.xSpan + bLeftX;
        if (aLeftX > bRightX - 1 || aLeftX + a.xSpan - 1 < bLeftX) {
            return false;
        }
        int aLeftY = a.yPos;
        int bLeftY = b.yPos;
        int bRightY = b.ySpan + bLeftY;
        if (aLeftY > bRightY - 1 || aLeftY + a.ySpan - 1 < bLeftY) {
            return false;
        }
        return true;
    }

    /**
     * Orders shapes by column, then row, matching the iterator's scan order. Placed shapes never
     * share a top-left cell, so the TreeSet in insert keeps every one.
     */
    private final Comparator<GridData<T>> locationComparator = new Comparator<GridData<T>>() {
        @Override
        public int compare(GridData<T> s1, GridData<T> s2) {
            int result = s1.xPos - s2.xPos;
            if (result == 0) {
                return s1.yPos - s2.yPos;
            } else {
                return result;
            }
        }
    };

    /**
     * Walks forward from the shape's current position until it fits, growing columns as x
     * advances. It only records the position; the caller must toggle the shape into the cells.
     */
    private void moveToFirstAvailablePosition(GridData<T> s) {
        int x = s.xPos;
        int y = s.yPos;
        int nx;
        int ny;
        ensureCapacity(x + s.xSpan);
        while (!applies(s, x, y).isOk()) {
            nx = nextX(x, y, s.ySpan, true);
            ny = nextY(y, s.ySpan, true);
            x = nx;
            y = ny;
            ensureCapacity(x + s.xSpan);
        }
        s.move(x, y);
    }

    /**
     * Forward (true) moves to the next column once the shape's bottom would pass the last row.
     * Backward (false) moves to the previous column when y is 0, giving -1 past the first column.
     */
    private int nextX(int x, int y, int shapeSize, boolean direction) {
        return direction ? x + (y >= (yLength - shapeSize) ? 1 : 0) : x + (y <= 0 ? -1 : 0);
    }
    
    /**
     * Forward wraps y to 0 after the last row where the shape fits. Backward wraps to yLength -
     * shapeSize. For example, with 4 rows and a 2-row shape: 2 goes forward to 0, and 0 goes
     * backward to 2.
     */
    private int nextY(int y, int shapeSize, boolean direction) {
        return direction ? (y >= (yLength - shapeSize) ? 0 : y + 1) : y > 0 ? y - 1 : yLength - shapeSize;
    }

    /**
     * Flips each cell in the footprint between null and s. The footprint must be entirely empty
     * (to place) or entirely s (to clear).
     */
    private void toggle(GridData<T> s) {
        for (int x = s.xPos; x < s.xPos + s.xSpan; x++) {
            for (int y = s.yPos; y < s.yPos + s.ySpan; y++) {
                if (data[y][x] == null) {
                    data[y][x] = s;
                } else {
                    data[y][x] = null;
                }
            }
        }
    }

    /**
     * Reads a raw cell with no checks. Indices outside the arrays throw.
     */
    public GridData<T> get(int x, int y) {
        return data[y][x];
    }

    public Iterable<GridData<T>> getData() {
        return new Iterable<GridData<T>>() {
            @Override
            public Iterator<GridData<T>> iterator() {
                return new GridDataIterator();
            }
        };
    }

    /**
     * Returns the first spot after the last shape in column order where a width x height box fits.
     * The search starts one step past that shape's bottom-right cell. An empty map gives {0, 0}.
     */
    public int[] getFirstAvailablePoint(int width, int height) {
        GridDataIterator iterator = new GridDataIterator();
        GridData<T> last = null;
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        if (last == null) {
            return new int[] {0, 0};
        } else {
            int x = last.xPos + last.xSpan - 1;
            int y = last.yPos + last.ySpan - 1;
            
            // The data-less shape is never placed in the grid, so applies treats every occupied
            // cell as a conflict.
            GridData<T> pseudoShape = new GridData<T>(null, x, y, width, height);
            do {
                x = nextX(x, y, height, true);
                y = nextY(y, height, true);
                ensureCapacity(x + width);
            } while (!applies(pseudoShape, x, y).isOk());

            return new int[] { x, y };
        }
    }

    public int getXLength() {
        return xLength;
    }

    public int getYLength() {
        return yLength;
    }

    /**
     * Depends on the order of shapes: the same shapes visited in a different column-major order
     * hash differently.
     */
    @Override
    public int hashCode() {
        int hashCode = 31;
        for (GridData<T> s : getData()) {
            hashCode += s.hashCode();
            hashCode *= 31;
        }
        return hashCode;
    }

    public void insert(GridData<T> s) {
        int initialxSpan = s.xSpan;

        // Repeated because each ensureCapacity call grows only once. For example, xPos 20 with
        // span 2 goes 10→15→22→33 columns.
        while (xLength <= s.xPos + initialxSpan) {
            ensureCapacity(s.xPos + initialxSpan);
        }

        ApplicationTestEnum ate = applies(s, s.xPos, s.yPos);
        if (ate.isOk()) {
            toggle(s);
            gravity(1);
            return;
        }
        // Every shape that overlaps s, or lies at or after it in location order, is cleared from
        // the grid and kept sorted for re-placing.
        TreeSet<GridData<T>> onBottom = new TreeSet<GridData<T>>(locationComparator);
        for (GridData<T> shape : getData()) {
            if (intersect(s, shape) || locationComparator.compare(shape, s) >= 0) {
                toggle(shape);
                onBottom.add(shape);
            }
        }
        // A shape that merely intersected keeps its requested spot, which is now clear. Only a
        // shape that overflows the rows is moved forward.
        if (ate == ApplicationTestEnum.OUT_OF_BOUNDS) {
            moveToFirstAvailablePosition(s);
        }
        toggle(s);
        for (GridData<T> shape : onBottom) {
            // Only shapes before s can be here, and only because they overlapped it. They restart
            // their search from s's position.
            if (locationComparator.compare(shape, s) < 0) {
                shape.xPos = s.xPos;
                shape.yPos = s.yPos;
            }
            moveToFirstAvailablePosition(shape);
            toggle(shape);
        }
        // gravity then compacts the forward-shifted shapes back toward the start.
        gravity(1);
    }
    
    /**
     * Looks up the shape through its own top-left cell and removes it only if that cell holds an
     * equal shape. Otherwise it returns quietly. A top-left outside the grid throws.
     */
    public void remove(GridData<T> shape) {
        int x = shape.xPos;
        int y = shape.yPos;
        if (x >= 0 && y >= 0 && x < xLength && y < yLength) {
            GridData<T> s = data[y][x];
            if (s == null || !s.equals(shape)) {
                return;
            }
            toggle(shape);
            gravity(-1);
        } else {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    public int size(){
        return componentCount;
    }

    /**
     * Walks cells column by column from a saved cursor, so each next call resumes where the last
     * one stopped.
     */
    private class GridDataIterator implements Iterator<GridData<T>> {

        /**
         * A multi-cell shape appears in several cells; recording it here makes it returned once.
         */
        private Set<GridData<T>> visitedComponents = new HashSet<GridData<T>>();
        private int y = 0;
        private int x = 0;

        @Override
        public boolean hasNext() {
            // Ends on a count rather than on reaching the last cell, so componentCount must equal
            // the number of shapes in the cells.
            return visitedComponents.size() < componentCount;
        }

        @Override
        public void remove() {
            throw new IllegalStateException("You can't remove items through iterator");
        }

        @Override
        public GridData<T> next() {
            GridData<T> result = null;
            while (x < xLength) {
                while (y < yLength) {
                    if (data[y][x] == null || visitedComponents.contains(data[y][x])) {
                        y++;
                    } else {
                        result = data[y][x];
                        break;
                    }
                }
                if (result != null) {
                    break;
                }
                x++; // if result in null, that means that we are ought of yLength of array, resetting y to 0
                y = 0;
            }
            // Running out of cells before finding a shape throws instead of returning null.
            if (result != null) { // result is still null when we are ought of xLength of array
                visitedComponents.add(result);
            }else{
                throw new NullPointerException("There is no more items in the iterator! hasNext() = " + hasNext());
            }
            return result;
        }
        
    }
}
