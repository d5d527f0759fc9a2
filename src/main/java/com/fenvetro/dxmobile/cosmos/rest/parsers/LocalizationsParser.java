package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.google.gson.f_2;
import com.google.gson.w.a;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * The result maps resource keys to strings. LocalizationsParseListener passes it to the
 * localization service.
 */
public class LocalizationsParser extends CustomJsonParser<HashMap<String, String>> {
    @Override
    protected HashMap<String, String> parse(String body) {
        Type type = new a<HashMap<String, String>>(){}.getType();

        return new f_2().j(body, type);
    }
}
