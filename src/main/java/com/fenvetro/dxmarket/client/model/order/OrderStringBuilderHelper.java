package com.fenvetro.dxmarket.client.model.order;

/**
 * Localized words the order confirmation texts are built from (sides, order type names, joining
 * words).
 */
public interface OrderStringBuilderHelper {

    String getAndString();

    String getBuyCapital();

    String getContingentOrderString();

    String getContingentOrdersString();

    String getLotString();

    String getOcoPairString();

    String getOrderTypeString(int type);

    String getPointsString();

    String getSellCapital();

    String getWithProtectionString();

    String getParentString();
}
