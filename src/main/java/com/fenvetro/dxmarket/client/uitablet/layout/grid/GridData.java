/*
 * Holds one item of type T placed on a grid: a fixed span in columns (xSpan) and rows (ySpan), and
 * a logical top-left position that GridMap changes through move. The view position and view width
 * start equal to the logical values, and move leaves them unchanged.
 */
package com.fenvetro.dxmarket.client.uitablet.layout.grid;

public class GridData<T> {
	public final T data;
	public int xPos;
	public int yPos;
	public int xPosView;
	public int yPosView;
	public final int xSpan;
	public final int ySpan;
	public int xSpanView;

	public GridData(T data, int xPos, int yPos, int xSpan, int ySpan) {
		super();
		this.data = data;
		this.xPos = xPos;
		this.yPos = yPos;
		this.xPosView = xPos;
		this.yPosView = yPos;
		this.xSpan = xSpan;
		this.ySpan = ySpan;
		this.xSpanView = xSpan;
	}

	@Override
    public boolean equals(Object o) {
        if (!(o instanceof GridData)) {
            return false;
        }
        GridData<?> that = (GridData<?>) o;
        // Equality uses the identity of data plus the two spans and ignores position, so a shape
        // stays equal to itself after GridMap moves it. GridMap.remove and its iterator's visited
        // set depend on this.
        return this.data == that.data && this.xSpan == that.xSpan && this.ySpan == that.ySpan;
    }

    @Override
    public int hashCode() {
        // Hash uses the same fields as equals, so equal shapes hash alike whatever their position.
        int hash = data != null ? data.hashCode() : 0;
        hash = hash * 31 + xSpan;
        hash = hash * 31 + ySpan;
        return hash;
    }

    /**
     * Package-private so only grid code moves shapes. The caller must clear the old cells before
     * the move and fill the new ones after it.
     */
    void move(int xPos, int yPos) {
        this.xPos = xPos;
        this.yPos = yPos;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(data.toString());
        result.append(" at [");
        result.append(xPos);
        result.append(", ");
        result.append(yPos);
        result.append("] with size [");
        result.append(xSpan);
        result.append(", ");
        result.append(ySpan);
        result.append("]");
        return result.toString();
    }
}
