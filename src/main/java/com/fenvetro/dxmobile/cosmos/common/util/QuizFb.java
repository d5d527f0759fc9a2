package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer options for the quiz question on buying Facebook on the platform, with their localization
 * keys. The list order is the order the options are listed.
 */
public final class QuizFb {

    public static final Map<MarketsQuestionFacebookEnum, String> QUIZ_FACEBOOK;
    public static final List<MarketsQuestionFacebookEnum> QUIZ_FACEBOOK_LIST;

    static {
        LinkedHashMap<MarketsQuestionFacebookEnum, String> map = new LinkedHashMap<MarketsQuestionFacebookEnum, String>();
        map.put(MarketsQuestionFacebookEnum.OWN_SHARES, "reg_questionary_cysec_facebook_own_shares");
        map.put(MarketsQuestionFacebookEnum.NOT_OWN_SHARES, "reg_questionary_cysec_facebook_not_own_shares");
        QUIZ_FACEBOOK = Collections.unmodifiableMap(map);
        QUIZ_FACEBOOK_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionFacebookEnum>(map.keySet()));
    }
}
