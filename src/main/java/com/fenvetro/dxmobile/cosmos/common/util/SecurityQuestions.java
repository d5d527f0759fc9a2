/*
 * Builds a fixed, ordered mapping from six security question values to the string resource ids of
 * their text, for filling a question spinner, and an unmodifiable list of those values in the same
 * order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SecurityQuestions {

	// For security question as spinner:
	// get list of questions for reflect these Map/List in UI
	public static final Map<MarketsSecurityQuestionEnum, Integer> SECURITY_QUESTIONS;
	public static final List<MarketsSecurityQuestionEnum> SECURITY_QUESTIONS_LIST;
	
	static {
		// Insertion order is kept, so MOTHERS_MAIDEN_NAME comes first and PETS_NAME last in the
		// list; putting an existing key again would replace its label but keep its first position.
		Map<MarketsSecurityQuestionEnum, Integer> map = new LinkedHashMap<MarketsSecurityQuestionEnum, Integer>();
		map.put(MarketsSecurityQuestionEnum.MOTHERS_MAIDEN_NAME, StringResourceIds.question_mothers_maiden_name);
		map.put(MarketsSecurityQuestionEnum.FAVORITE_TEACHERS_NAME, StringResourceIds.question_favorite_teachers_name);
		map.put(MarketsSecurityQuestionEnum.FAVORITE_TV_PROGRAM, StringResourceIds.question_favorite_tv_program);
		map.put(MarketsSecurityQuestionEnum.FAVORITE_COLOR, StringResourceIds.question_favorite_color);
		map.put(MarketsSecurityQuestionEnum.FAVORITE_SPORTS_TEAM_NAME, StringResourceIds.question_favorite_sports_team_name);
		map.put(MarketsSecurityQuestionEnum.PETS_NAME, StringResourceIds.question_pets_name);
		SECURITY_QUESTIONS = Collections.unmodifiableMap(map);
		// Copying the keys into a new ArrayList gives indexed access in the map's order, and the
		// wrapper rejects any later change.
		SECURITY_QUESTIONS_LIST = Collections.unmodifiableList(
				new ArrayList<MarketsSecurityQuestionEnum>(SECURITY_QUESTIONS.keySet()));
	}
		
	
}
