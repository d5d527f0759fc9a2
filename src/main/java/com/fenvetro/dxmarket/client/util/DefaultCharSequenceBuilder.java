/*
 * Builds plain text in one StringBuilder; span calls are ignored, so any requested styling is
 * dropped.
 */
package com.fenvetro.dxmarket.client.util;

public class DefaultCharSequenceBuilder implements CharSequenceBuilder {

	private StringBuilder stringBuilder = new StringBuilder();

	@Override
	public CharSequenceBuilder append(CharSequence text) {
		stringBuilder.append(text);
		return this;
	}

	@Override
	public void setSpan(Object span, int start, int end, int flags) {
		// SKIP: no spans for plain text.
	}

	@Override
	public void removeSpan(Object span) {
		// SKIP: no spans for plain text.
	}

	@Override
	public CharSequence toCharSequence() {
		// Returns the builder itself, not a copy, so later appends also change a sequence already
		// handed out.
		return stringBuilder;
	}

	@Override
	public CharSequenceBuilder append(CharSequence text, int start, int end) {
		stringBuilder.append(text, start, end);
		return this;
	}

	@Override
	public CharSequenceBuilder append(char c) {
		stringBuilder.append(c);
		return this;
	}
}
