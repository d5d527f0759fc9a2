package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.ErrorTO;

/**
 * Turns an error the server gave for an order field into the text shown for that field.
 */
public interface ServerErrorResolver {

    String resolve(ErrorTO error);
}
