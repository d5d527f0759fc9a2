package com.fenvetro.dxmarket.client.model.order.base.value;

/**
 * Hears the changes of one order entry value: its value, its error and its warning.
 */
public interface OrderEntryValueListener {

    void valueUpdated(long newValue);

    void errorUpdated(String newError);

    void warningUpdated(String newWarning);
}
