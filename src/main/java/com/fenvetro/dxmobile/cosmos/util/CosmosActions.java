/*
 * Integer codes for starting activities for a result and for the results they send back. Codes
 * from 0x2000 belong to the state-machine action flow and codes from 0x3000 to general actions.
 * Every value is distinct, so a result handler can switch on them.
 */
package com.fenvetro.dxmobile.cosmos.util;

/*
 * Codes for intents.
 */
public interface CosmosActions {

    public static final int REQUEST_PERFORM_SM_ACTION = 0x2000;
    public static final int RESULT_PERFORM_SM_ACTION = 0x2001;
    public static final int RESULT_SHOW_DEPOSIT_FORBIDDEN_DIALOG = 0x2002;
    public static final int RESULT_REDIRECT_TO_UPLOAD_DOCUMENTS = 0x2003;
    public static final int RESULT_REDIRECT_TO_FTD = 0x2004;
    public static final int RESULT_REDIRECT_TO_PRACTISE = 0x2005;
    public static final int RESULT_FULL_REG_NOT_FINISHED = 0x2006;
    public static final int RESULT_GO_TO_NEXT_QUIZ = 0x2007;
    public static final int RESULT_REDIRECT_TO_SIGN_UP_CONGRATULATION = 0x2008;
    public static final int RESULT_SWITCH_TO_ANOTHER_ACCOUNT = 0x2009;
    /**
     * In hex, 0x2010 is 8208, seven above 0x2009 rather than one, and the codes stay distinct.
     */
    public static final int RESULT_LOGOUT = 0x2010;
    public static final int RESULT_REDIRECT_TO_DEPOSIT_SIGN_UP = 0x2011;

    public static final int REQUEST_PERFORM_ACTION = 0x3000;
    public static final int RESULT_PERFORM_ACTION = 0x3001;
    public static final int RESULT_UPDATE_STATES = 0x3002;
    public static final int REQUEST_POSITIONS_TAKE_TOUR = 0x3003;
    public static final int RESULT_MULTIPLE_QUIZ_POPUP = 0x3004;
}
