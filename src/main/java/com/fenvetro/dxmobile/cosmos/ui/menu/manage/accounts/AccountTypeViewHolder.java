/*
 * Header row for an expandable group. It shows the group title, an arrow that rotates on expand
 * and collapse, and two icon buttons. The adapter sets the buttons' click handlers and visibility
 * on every bind. expand and collapse are overridden to do nothing but animate the arrow.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ViewIds;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class AccountTypeViewHolder extends GroupViewHolder {
    private TextView accountTypeTitle;
    private ImageView ic_arrow_down;
    private ImageView ic_ma_add_funds;
    private ImageView ic_ma_switch_account;

    public AccountTypeViewHolder(View itemView) {
        super(itemView);
        accountTypeTitle = itemView.findViewById(ViewIds.tv_ma_account_type);
        ic_arrow_down = itemView.findViewById(ViewIds.ic_ma_arrow);
        ic_ma_add_funds = itemView.findViewById(ViewIds.ic_ma_add_funds);
        ic_ma_switch_account = itemView.findViewById(ViewIds.ic_ma_switch_account);
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    /**
     * Rotates the arrow from 360 to 180 degrees about its centre over 300 ms. fillAfter keeps it
     * at the end angle, so it stays flipped until collapse runs the reverse.
     */
    private void animateExpand() {
        RotateAnimation rotate = new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        ic_arrow_down.setAnimation(rotate);
    }

    /**
     * Mirror of animateExpand: from 180 back to 360 degrees, with the same pivot and duration.
     */
    private void animateCollapse() {
        RotateAnimation rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        ic_arrow_down.setAnimation(rotate);
    }

    public void setAccountTypeTitle(ExpandableGroup genre) {
        accountTypeTitle.setText(genre.getTitle());
    }

    public void setOnDepositListener(View.OnClickListener onDepositListener) {
        ic_ma_add_funds.setOnClickListener(onDepositListener);
    }

    public void setOnSwitchAccountListener(View.OnClickListener onSwitchAccountListener) {
        ic_ma_switch_account.setOnClickListener(onSwitchAccountListener);
    }

    /**
     * GONE drops the icon from layout entirely.
     */
    public void setVisibleAddFundsBtn(boolean showBtn) {
        ic_ma_add_funds.setVisibility(showBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE keeps the icon's space, unlike the add-funds icon's GONE, so the row's layout does
     * not shift when the switch icon hides.
     */
    public void setVisibleSwitchAccountButton(boolean showBtn) {
        ic_ma_switch_account.setVisibility(showBtn ? View.VISIBLE : View.INVISIBLE);
    }
}
