package com.fenvetro.dxmarket.client.util;

/**
 * Builds a text piece by piece; an implementation may also style ranges of it with spans.
 */
public interface CharSequenceBuilder {

    CharSequenceBuilder append(CharSequence text);

    CharSequenceBuilder append(CharSequence text, int start, int end);

    CharSequenceBuilder append(char c);

    void removeSpan(Object span);

    void setSpan(Object span, int start, int end, int flags);

    CharSequence toCharSequence();
}
