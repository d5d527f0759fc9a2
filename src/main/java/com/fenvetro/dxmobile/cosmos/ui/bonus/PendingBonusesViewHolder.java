/*
 * Switches the bonuses page between an empty state and a sectioned view with active, next and
 * completed lists. setDataFromObject looks only at whether the response has any bonuses; each
 * section's visibility then comes from the item count of that list's adapter, which this class
 * reads but never fills. The constructor wires the active-section question icon to show an
 * explanation dialog and puts the same HTML contact-support text, with tappable links, into three
 * places.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

/**
 * Holder for pending bonuses list.
 * Holds active+expired and next bonuses container with lists
 */
public class PendingBonusesViewHolder extends GenericViewHolder<BonusesProgressResponse> {
    private final TextView emptyContainerSupport;
    private final TextView activeBonusesSupport;
    private final TextView nextBonusesSupport;

    /**
     * This class reads only getAdapter().getCount() from these three lists, so their content must
     * be set before setDataFromObject runs for visibility to match.
     */
    private final PendingBonusesListView activeBonusesContainer;
    private final PendingBonusesListView nextBonusesListView;
    private final PendingBonusesListView completedBonusesContainer;

    private final ImageView activeBonusesQuestion;

    private final View emptyContainer;
    private final View activeBonusesEmpty;
    private final View nextBonusesContainer;
    private final View nextBonusesEmpty;
    private final View completedBonusesEmpty;

    private final View bonusesContainer;


    public PendingBonusesViewHolder(Context context, View root, UIEventListener nextListener) {
        super(context, root, nextListener);

        emptyContainer = root.findViewById(ViewIds.pending_bonus_empty_container);
        emptyContainerSupport = (TextView) root.findViewById(ViewIds.pending_bonus_empty_container_support);

        bonusesContainer = root.findViewById(ViewIds.pending_bonuses_container);

        activeBonusesQuestion = (ImageView) root.findViewById(ViewIds.pending_bonuses_active_question);
        activeBonusesEmpty = root.findViewById(ViewIds.pending_bonuses_active_empty);
        activeBonusesSupport = (TextView) root.findViewById(ViewIds.pending_bonuses_active_support);
        activeBonusesContainer = (PendingBonusesListView) root.findViewById(ViewIds.pending_bonuses_active_container);

        nextBonusesContainer = root.findViewById(ViewIds.pending_bonuses_next);
        nextBonusesEmpty = root.findViewById(ViewIds.pending_bonuses_next_empty);
        nextBonusesSupport = (TextView) root.findViewById(ViewIds.pending_bonuses_next_support);
        nextBonusesListView = (PendingBonusesListView) root.findViewById(ViewIds.pending_bonuses_next_listview);

        completedBonusesEmpty = root.findViewById(ViewIds.pending_bonuses_completed_empty);
        completedBonusesContainer = (PendingBonusesListView) root.findViewById(ViewIds.pending_bonuses_completed_container);

        initListeners();
        initSupportLink();
    }

    /**
     * Unlike the row icons, this icon shows the explanation directly instead of firing an event.
     */
    private void initListeners() {
        activeBonusesQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bonusText = getContext().getString(StringResourceIds.bonus_account_bonus_explain);
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(bonusText);
            }
        });
    }

    private void initSupportLink() {
        // One Spanned built from the localized HTML is shared by all three support views.
        Spanned info = Utils.fromHtml(getApp().getLocalizationService().getBonusAccountContactSupport());

        emptyContainerSupport.setText(info);
        activeBonusesSupport.setText(info);
        nextBonusesSupport.setText(info);


        // LinkMovementMethod makes the links inside the HTML text tappable. Without it the links
        // are styled but do nothing.
        emptyContainerSupport.setMovementMethod(LinkMovementMethod.getInstance());
        activeBonusesSupport.setMovementMethod(LinkMovementMethod.getInstance());
        nextBonusesSupport.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * If empty is true, only the empty container is shown, and the section views keep whatever
     * visibility they had.
     */
    private void updateBonusesPage(boolean empty) {
        UIUtils.setVisible(emptyContainer, empty);
        UIUtils.setVisible(bonusesContainer, !empty);

        if (!empty) {
            // Counts are read when this runs, not from the response, so they reflect whatever the
            // adapters hold at that moment.
            boolean activeEmpty =
                    activeBonusesContainer.getAdapter().getCount() == 0;
            boolean nextBonusesListEmpty = nextBonusesListView.getAdapter().getCount() == 0;
            boolean completedContainerEmpty = completedBonusesContainer.getAdapter().getCount() == 0;

            //hide the containers of empty lists; the active list never shows its empty message
            UIUtils.setVisible(activeBonusesEmpty, false);
            // A section that has items shows its list. For next and completed, a section with no
            // items shows its empty view instead.
            UIUtils.setVisible(activeBonusesContainer, !activeEmpty);
            UIUtils.setVisible(nextBonusesContainer, !nextBonusesListEmpty);
            UIUtils.setVisible(nextBonusesEmpty, nextBonusesListEmpty);

            // The next list view is toggled together with its section container, with the same
            // flag.
            UIUtils.setVisible(nextBonusesListView, !nextBonusesListEmpty);
            UIUtils.setVisible(completedBonusesEmpty, completedContainerEmpty);
            UIUtils.setVisible(completedBonusesContainer, !completedContainerEmpty);
        }

    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Any object other than a BonusesProgressResponse gives null; unlike the next-bonuses holder,
     * an empty list is accepted.
     */
    @Override
    protected BonusesProgressResponse getObjectFromUpdate(Object pendingBonuses) {
        if (pendingBonuses instanceof BonusesProgressResponse) {
            return (BonusesProgressResponse) pendingBonuses;
        }
        return null;
    }

    @Override
    public void setDataFromObject(BonusesProgressResponse bonusesResponse) {
        // Only the total count decides between the empty page and the sections. For example, a
        // response with three bonuses while all three adapters are empty shows the sections page
        // with the next and completed empty views and no active list.
        boolean emptyResponse = bonusesResponse.getBonuses().size() == 0;

        updateBonusesPage(emptyResponse);
    }
}
