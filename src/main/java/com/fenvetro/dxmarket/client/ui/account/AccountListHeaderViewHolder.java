/*
 * Pinned header for the account list. init looks up the header container and its two text views in
 * the given root, and setOpaque fades all three together. init must run before setOpaque, or the
 * fields are still null.
 */
package com.fenvetro.dxmarket.client.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

/**
 * Header of accounts table. Usually is compound of  "account id" and "cyrrency"
 *
 *          Default layout
 *
 *           ------------------------
 *           |Account #  (Currency) |
 *           ------------------------
 */
public class AccountListHeaderViewHolder implements PinnedHeaderViewHolder {
    private View header;
    private TextView titleText;
    private TextView subtitleText;

    @Override
    public void init(Context context, View root) {
        header = root.findViewById(R.id.account_list_header);
        titleText = (TextView) root.findViewById(R.id.text1);
        subtitleText = (TextView) root.findViewById(R.id.text2);
    }

    /**
     * Ignores the section item, so every section shows whatever header text the layout provides.
     */
    @Override
    public void setSectionItem(Object sectionItem) {
    }

    @Override
    public void setOpaque(int opaque) {
        UIUtils.setBackgroundAlpha(opaque, header);
        UIUtils.setTextViewOpaque(titleText, opaque);
        UIUtils.setTextViewOpaque(subtitleText, opaque);
    }

}
