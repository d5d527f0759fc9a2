/*
 * Produces the lot-size text that GenericOrderViewHolder shows, from the instrument and the order.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder;

public interface LotSizeFormatter {
    CharSequence formatLotSize(Context context, InstrumentTO instrument, AbstractOrder orderData);
}
