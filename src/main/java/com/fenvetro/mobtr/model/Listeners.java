/*
 * Keeps a set of listeners in a copy-on-write array: add and remove build a new array under the
 * object lock and publish it through the volatile field, while fireEvent walks whatever array it
 * read first without locking. A listener added or removed during a firing therefore takes effect
 * from the next event.
 */
package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.util.ArrayOverflowHandler;

public class Listeners {
    private volatile Listener[] listeners = new Listener[0];

    private static int indexOf(Listener listener, Listener[] array) {
        int result = -1;
        // Stops at the first element equal to the argument; elements are never null because add
        // rejects null.
        for (int i = 0; i < array.length && result == -1; i++) {
            if (array[i].equals(listener)) {
                result = i;
            }
        }
        return result;
    }

    private static Listener[] removeElementAt(int index, Listener[] array) {
        if (index >= array.length) {
            throw new ArrayIndexOutOfBoundsException(index + ""
                    + " >= " + array.length);
        } else if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(index);
        }

        if (index >= 0) {
            Listener[] newArray = new Listener[array.length - 1];
            // Copies the elements before index, then shifts the rest left by one; for length 3 and
            // index 1, element 2 moves to position 1.
            System.arraycopy(array, 0, newArray, 0, index);
            if (index < array.length - 1) {
                System.arraycopy(array, index + 1, newArray, index, array.length - index - 1);
            }

            return newArray;
        }

        return array;
    }

    public synchronized void add(Listener listener) {
        if (listener == null) {
            throw new NullPointerException("Listener is null");
        }
        // A listener equal to one already held is not added again.
        if (indexOf(listener, listeners) == -1) {
            ArrayOverflowHandler.INSTANCE.handle(listeners.length + 1);
            Listener[] newListeners = new Listener[listeners.length + 1];
            System.arraycopy(listeners, 0, newListeners, 0, listeners.length);
            newListeners[listeners.length] = listener;
            listeners = newListeners;
        }
    }

    public void fireEvent(Object event) {
        Listener[] l = listeners;
        for (int i = 0; i < l.length; ++i) {
            l[i].fireEvent(event);
        }
    }

    public synchronized boolean remove(Listener listener) {
        if (listener == null) {
            throw new NullPointerException("Listener is null");
        }
        int index = indexOf(listener, listeners);
        if (index != -1) {
            listeners = removeElementAt(index, listeners);
            return true;
        } else {
            return false;
        }
    }

    public int size() {
        return listeners.length;
    }
}
