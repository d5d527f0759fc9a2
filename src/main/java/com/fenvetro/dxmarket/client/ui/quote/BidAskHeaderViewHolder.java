/*
 * Pinned header holder for the bid/ask header row. init looks up the header container and three
 * text views. setOpaque then applies one opacity value to the background and all three texts. init
 * must run before setOpaque, because the fields start null. The header shows no section data, so
 * setSectionItem ignores its argument.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

public class BidAskHeaderViewHolder implements PinnedHeaderViewHolder {
	private TextView t1, t2, t3;
	private View header;

	@Override
	public void init(Context context, View view) {
		header = view.findViewById(R.id.bid_ask_header);
		t1 = (TextView) view.findViewById(R.id.text1);
		t2 = (TextView) view.findViewById(R.id.text2);
		t3 = (TextView) view.findViewById(R.id.text3);
	}

	@Override
	public void setSectionItem(Object item) {
		//do nothing
	}

	@Override
	public void setOpaque(int opaque) {
		// The background and each text view get the same opacity value.
		UIUtils.setBackgroundAlpha(opaque, header);
		UIUtils.setTextViewOpaque(t1, opaque);
		UIUtils.setTextViewOpaque(t2, opaque);
		UIUtils.setTextViewOpaque(t3, opaque);
	}
}
