/*
 * Wraps any collection as a read-only java.util.Set that reads the collection on every call, so
 * later changes to it show through. AbstractSet builds equals, hashCode and the other queries on
 * the three delegated methods.
 */
package com.fenvetro.mobtr.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class Collections {
    private Collections() {
    }

    /**
     * Read-only Set view over a collection whose elements are already distinct.
     */
    public static Set unmodifiableSet(final Collection c) {
        return new AbstractSet() {
            public Iterator iterator() {
                final Iterator i = c.iterator();
                return new Iterator() {
                    public boolean hasNext() {
                        return i.hasNext();
                    }

                    public Object next() {
                        return i.next();
                    }

                    // Each removal through the view that finds an element ends here, because
                    // AbstractSet and AbstractCollection remove through the iterator.
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }

            public int size() {
                return c.size();
            }

            public boolean contains(Object o) {
                return c.contains(o);
            }
        };
    }
}
