/*
 * Turns a FreeFormResponse into a typed result and reports the outcome to an optional
 * JsonParseListener. handleResponse is the entry point. A response whose ErrorTO equals
 * ErrorTO.EMPTY goes on to a status check: 200 parses the body through the subclass's parse, 204
 * calls onNoContent, and any other code calls onActionError. Any other ErrorTO calls onActionError
 * directly.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.google.gson.JsonSyntaxException;

public abstract class CustomJsonParser<T> {
    public static final int STATUS_OK = 200;
    public static final int STATUS_NO_CONTENT = 204;

    /**
     * Keeps the last successful parse. A JsonSyntaxException leaves the previous value, or null,
     * in place.
     */
    protected T parseResult;

    protected JsonParseListener<T> parseListener = null;

    private void handleResponseError(FreeFormResponse response){
        if (parseListener != null){
            parseListener.onActionError();
        }
    }

    private void handleResponseSuccess(FreeFormResponse response){
        int code = response.getResponseCode();
        // For example, code 201 is neither case and ends in onActionError.
        if (code == STATUS_OK){
            parseBody(response.getBody());
        } else if (code == STATUS_NO_CONTENT){
            if (parseListener != null){
                parseListener.onNoContent();
            }
        } else {
            if (parseListener != null){
                parseListener.onActionError();
            }
        }
    }

    private void parseBody(String body){
        try {
            // parse may return null, which Gson does for an empty body. onParseFinish is then
            // called with null.
            parseResult = parse(body);
            if (parseListener != null){
                parseListener.onParseFinish(parseResult);
            }
        } catch (JsonSyntaxException e){
            if (parseListener != null){
                parseListener.onParseException();
            }
        }
    }

    protected abstract T parse(String body);

    public T getParseResult(){
        return parseResult;
    };

    public void handleResponse(FreeFormResponse response){
        if (response.getErrorTO().equals(ErrorTO.EMPTY)){
            handleResponseSuccess(response);
        } else {
            handleResponseError(response);
        }
    }

    public void setParseListener(JsonParseListener<T> listener){
        parseListener = listener;
    }
}
