package com.fenvetro.dxmobile.cosmos.withdrawal;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * Gives the withdrawal tabs and field resolvers the data holders of the screen they belong to.
 */
public interface DataHolderAware {
    <DH extends DataHolder> DH getDataHolder(Class<? extends DH> holderClass);
}
