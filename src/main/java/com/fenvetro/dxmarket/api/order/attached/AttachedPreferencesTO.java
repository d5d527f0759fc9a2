package com.fenvetro.dxmarket.api.order.attached;

import com.fenvetro.dxmarket.api.order.SimpleOrderIssuePreferencesTO;
import com.fenvetro.mobtr.api.CustomSerializable;

/**
 * Abstract base of the preferences of an order attached to another (stop loss, take profit). It
 * adds no fields: price, operation and the buy and sell price rules come from
 * SimpleOrderIssuePreferencesTO.
 */
public abstract class AttachedPreferencesTO extends SimpleOrderIssuePreferencesTO implements CustomSerializable {
}
