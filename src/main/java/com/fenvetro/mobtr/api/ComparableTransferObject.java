package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.Comparable;

/**
 * A transfer object with a natural order, so it can be kept in a SortedListTO with the default
 * comparator.
 */
public abstract class ComparableTransferObject extends TransferObject implements Comparable, CustomSerializable {
}
