/*
 * Holds a value along with the empty value it starts at and can be reset to; updateValue reports
 * whether a write changed anything.
 */
package com.fenvetro.dxmarket.client.util;

public class ValueWrapper<T> {

    private T value;
    private T emptyValue;

    public ValueWrapper(T emptyValue) {
        this.emptyValue = emptyValue;
        this.value = emptyValue;
    }

    public T getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value.equals(emptyValue);
    }

    public void setEmpty() {
        value = emptyValue;
    }

    /**
     * Null is stored as the empty value, and the method returns true only when equals says the
     * stored value differs.
     */
    public boolean updateValue(T newValue) {
        if (newValue == null) {
            newValue = this.emptyValue;
        }
        if (!value.equals(newValue)) {
            value = newValue;
            return true;
        }
        return false;
    }
}
