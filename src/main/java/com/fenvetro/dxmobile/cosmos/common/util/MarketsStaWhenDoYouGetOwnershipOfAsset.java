/*
 * Maps each asset-ownership answer to its string resource id in a read-only map filled at class
 * load, with a matching read-only list of the answers, NEXT_DAY first and NOT_ENTITLE second.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaWhenDoYouGetOwnershipOfAsset {

    public static final Map<MarketsStaCfdOwnerAssetEnum, Integer> MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET;
    public static final List<MarketsStaCfdOwnerAssetEnum> MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET_LIST;

    static {
        Map<MarketsStaCfdOwnerAssetEnum, Integer> mapTemp = new LinkedHashMap<>();

        mapTemp.put(MarketsStaCfdOwnerAssetEnum.NEXT_DAY, sign_up_next_business_day);
        mapTemp.put(MarketsStaCfdOwnerAssetEnum.NOT_ENTITLE, sign_up_cfd_do_not_entitle_any_right);

        MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET = Collections.unmodifiableMap(mapTemp);
        // The list copies the key set, so it holds exactly the two keys put above and cannot be
        // changed through either field.
        MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));
    }
}
