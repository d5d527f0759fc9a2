/*
 * Supplies the side labels and insurance notice text for close-position confirmations.
 */
package com.fenvetro.dxmarket.client.model.position;

public interface PositionsStringBuilderHelper {

    public String getShort();

    public String getLong();

    public String getInsuranceClosePositionMessage(String price);
}
