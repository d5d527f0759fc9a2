/*
 * Binds one feed row: the publish date, the source shown as a text label or an icon, the title,
 * and the selected state. A click on the row reports the item's id to the listener passed in. Each
 * bind sets or clears both the source text and the source image, so a recycled row never keeps the
 * previous item's source. An empty wire falls back to a string resource for the source name.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.OnItemSelectListener;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.Date;

public class BaseFeedItemViewHolder extends RecyclerView.ViewHolder {

    private final CosmosApplication app;
    private final TextView publishDateView;
    private final ImageView feedSourceImageView;
    private final TextView feedSourceTextView;
    private final TextView publishTitleView;
    private final OnItemSelectListener<String> listener;

    public BaseFeedItemViewHolder(@NonNull View itemView, OnItemSelectListener<String> listener, CosmosApplication app) {
        super(itemView);
        this.app = app;
        publishDateView = itemView.findViewById(ViewIds.feed_publish_date_view);
        feedSourceImageView = itemView.findViewById(ViewIds.feed_source_image_view);
        feedSourceTextView = itemView.findViewById(ViewIds.feed_source_text_view);
        publishTitleView = itemView.findViewById(ViewIds.feed_title_view);
        this.listener = listener;
    }

    private String getFeedSource(BaseFeedListItemWrapper feedListItem) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gets the fallback
        // name.
        if (TextUtils.isEmpty(feedListItem.getFeedListItem().getWire())) {
            return app.getString(StringResourceIds.feed_source_forexlive);
        }
        return feedListItem.getFeedListItem().getWire();
    }

    public void updateContent(BaseFeedListItemWrapper feedListItem) {
        // The listener is replaced on every bind, so a click always reports the item currently
        // shown in this recycled view.
        itemView.setOnClickListener(view -> listener.onItemSelected(feedListItem.getFeedListItem().getId()));
        Date date = FormatTextUtils.parseFeedDate(feedListItem.getFeedListItem().getPublishDate(), app);
        String sourceName = getFeedSource(feedListItem);
        // Matched case-insensitively, so "Dow Jones" and "DOW JONES" both show the icon.
        if ("dow jones".equalsIgnoreCase(sourceName)) {
            publishDateView.setText(TimeZoneHelper.buildCommentaryPublishDate(app, date));
            feedSourceImageView.setImageResource(DrawableIds.news_feed_dow_jones_icon);
            // The text is cleared so a recycled view does not show an old source name next to the
            // icon.
            feedSourceTextView.setText(null);
        } else {
            publishDateView.setText(TimeZoneHelper.buildCommentaryPublishDate(app, date));
            feedSourceTextView.setText(sourceName);
            // The image is cleared so a recycled view does not keep the icon from a previous row.
            feedSourceImageView.setImageDrawable(null);
        }
        publishTitleView.setText(FormatTextUtils.removeForbiddenCharacters(feedListItem.getFeedListItem().getTitle()));

        // The selected state comes from the wrapper, which the adapter's updateSelection sets.
        itemView.setSelected(feedListItem.isSelected());
    }
}
