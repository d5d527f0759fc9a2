/*
 * Android-side constructors for the model's FavoriteInstrumentsAction. Each one wraps the context
 * and event performer in an AndroidActionData and hands every other argument to the superclass
 * unchanged.
 */
package com.fenvetro.dxmarket.client.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class FavoriteInstrumentsAction
    extends com.fenvetro.dxmobile.markets.model.FavoriteInstrumentsAction
{
    /**
     * This variant passes a separate marked list instead of a flag.
     */
    @Deprecated
    public FavoriteInstrumentsAction(Context context, UIEventPerformer processor,
            LiveObjectListener modelListener, ListTO fullFavoriteList, ListTO markedFavoriteList)
    {
        super(
            new AndroidActionData(context, processor),
            modelListener,
            fullFavoriteList,
            markedFavoriteList);
    }
    
    /**
     * The boolean is forwarded as it is, with no checks here.
     */
    public FavoriteInstrumentsAction(Context context, UIEventPerformer processor, LiveObjectListener modelListener, 
            ListTO fullFavoriteList, boolean directToFaviratesPage)
    {
        super(
            new AndroidActionData(context, processor),
            modelListener,
            fullFavoriteList,
            directToFaviratesPage);
    }

}
