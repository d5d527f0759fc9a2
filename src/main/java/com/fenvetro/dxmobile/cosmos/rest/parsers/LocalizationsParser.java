/*
 * Parses a JSON object body into a String-to-String HashMap. The TypeToken keeps the generic type
 * that a plain class literal would lose.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LocalizationsParser extends CustomJsonParser<HashMap<String, String>> {
    @Override
    protected HashMap<String, String> parse(String body) {
        Type type = new TypeToken<HashMap<String, String>>(){}.getType();

        return new Gson().fromJson(body, type);
    }
}
