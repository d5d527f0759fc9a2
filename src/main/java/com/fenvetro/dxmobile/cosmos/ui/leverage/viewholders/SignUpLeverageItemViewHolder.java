/*
 * Sign-up variant of the settings row. It keeps its parent's state, click and level binding, shows
 * no sample text, and adds a question-mark hook and a most-popular badge. A question-mark click
 * passes the item's level text and ratio to an optional listener set through
 * setQuestionMarkClickListener.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders;

import android.view.View;

import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnQuestionMarkClickListener;

import app.resources.DimenRes;
import app.resources.ResourceIntegers;
import app.resources.ViewIds;

public class SignUpLeverageItemViewHolder extends SettingsLeverageItemViewHolder {

    private final View leverageQuestionMark;
    private final View mostPopularBadge;
    private OnQuestionMarkClickListener questionMarkClickListener;

    public SignUpLeverageItemViewHolder(View itemView) {
        super(itemView);
        this.leverageQuestionMark = itemView.findViewById(ViewIds.leverage_question_mark_clickable_field);
        this.mostPopularBadge = itemView.findViewById(ViewIds.leverage_most_popular_view);
    }

    private void bindMostPopularBadge(LeverageItemWrapper item) {
        // The badge is shown only when the ratio equals the leverage_most_popular_ratio resource.
        // Otherwise its layout height is set to registration_leverage_list_item_height before it
        // is hidden; the visible branch leaves the height unchanged.
        if (item.getItem().getRatio() ==
                getContext().getResources().getInteger(ResourceIntegers.leverage_most_popular_ratio)) {
            mostPopularBadge.setVisibility(View.VISIBLE);
        } else {
            mostPopularBadge.getLayoutParams().height =
                    getContext().getResources().getDimensionPixelSize(DimenRes.registration_leverage_list_item_height);
            mostPopularBadge.setVisibility(View.GONE);
        }
    }

    private void bindQuestionMark(final LeverageItemWrapper item) {
        // The question-mark view may be absent from the layout, and then no click hook is
        // attached.
        if (leverageQuestionMark != null) {
            leverageQuestionMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleQuestionMarkClick(item, v);
                }
            });
        }
    }

    private void handleQuestionMarkClick(final LeverageItemWrapper item, final View anchor) {
        // Clicks are ignored while no listener is set. The level text and ratio are read at click
        // time from the item captured at bind.
        if (questionMarkClickListener != null) {
            String leverageLevel = item.getItem().getValue();
            long ratio = item.getItem().getRatio();
            questionMarkClickListener.onQuestionMarkClick(anchor, leverageLevel, ratio);
        }
    }

    @Override
    public void bind(LeverageItemWrapper item, int position) {
        // The parent bind runs first to set the state, the click hook and the level text; its
        // sample step is a no-op here. The sign-up extras are applied after it.
        super.bind(item, position);
        bindQuestionMark(item);
        bindMostPopularBadge(item);
    }

    public void setQuestionMarkClickListener(OnQuestionMarkClickListener questionMarkClickListener) {
        this.questionMarkClickListener = questionMarkClickListener;
    }

    @Override
    protected void bindLeverageSample(LeverageItemWrapper item) {
        // no sample displayed
    }
}
