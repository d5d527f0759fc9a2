/*
 * Fills the news details view from the item that the news feed data holder marks as current, not
 * from incoming update objects. The constructor looks up the child views, reads the current item
 * id, fetches the matching model and renders it at once. Each text field is hidden when its value
 * is empty and shown otherwise. Source and content are rendered as HTML with clickable links. The
 * title has forbidden characters removed, and the publish date is parsed and then formatted
 * through the time zone helper.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.Date;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class NewsDetailsViewHolder extends GenericViewHolder<FreeFormResponse> {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView linkSourceView;
    private final TextView publishDateView;
    private final ImageView feedSourceImageView;
    private final TextView feedSourceTextView;

    public NewsDetailsViewHolder(Context context, View root, UIEventListener listener) {
        super(context, root, listener);
        titleView = (TextView) root.findViewById(ViewIds.feed_title_view);
        contentView = (TextView) root.findViewById(ViewIds.feed_content_view);
        linkSourceView = (TextView) root.findViewById(ViewIds.feed_link_source_view);
        publishDateView = (TextView) root.findViewById(ViewIds.feed_publish_date_view);
        feedSourceImageView = (ImageView) root.findViewById(ViewIds.feed_source_image_view);
        feedSourceTextView = (TextView) root.findViewById(ViewIds.feed_source_text_view);
        // The model is fetched and rendered during construction, so the data holder must already
        // hold a current item; updateContent reads the model's fields directly and expects a
        // non-null model.
        String newsItemId = DataHolderProvider.factory.getNewsFeedDataHolder(getApp()).getCurrentItemId();
        FeedListItemModel model = DataHolderProvider.factory.getNewsFeedDataHolder(getApp()).getCurrentItemById(newsItemId);
        updateContent(model);
    }

    private void updateContent(FeedListItemModel feed) {
        String source = feed.getSource();
        if (TextUtils.isEmpty(source)) {
            linkSourceView.setVisibility(View.GONE);
        } else {
            linkSourceView.setVisibility(View.VISIBLE);
            // The source string fills both placeholders of the commentary source resource, and the
            // result is parsed as HTML; the movement method that follows makes its links
            // clickable.
            linkSourceView.setText(Utils.fromHtml(
                    getContext().getString(StringResourceIds.commentary_source, source, source)));
            linkSourceView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (TextUtils.isEmpty(feed.getPublishDate())) {
            publishDateView.setVisibility(View.GONE);
        } else {
            publishDateView.setVisibility(View.VISIBLE);
            Date publishedDate = FormatTextUtils.parseFeedDate(feed.getPublishDate(), getContext());

            // This branch runs only when a publish date exists, so the source icon and label are
            // set only for dated items. The wire comparison ignores case: a matching wire gets the
            // fixed source icon, any other non-empty wire is shown as text, and an empty wire
            // leaves the label as it was.
            if ("dow jones".equalsIgnoreCase(feed.getWire())) {
                publishDateView.setText(TimeZoneHelper.buildCommentaryPublishDate(getApp(), publishedDate));
                feedSourceImageView.setImageResource(DrawableIds.news_feed_dow_jones_icon);
            } else {
                publishDateView.setText(TimeZoneHelper.buildCommentaryPublishDate(getApp(), publishedDate));
                if (!TextUtils.isEmpty(feed.getWire())) {
                    feedSourceTextView.setText(feed.getWire());
                }
            }
        }
        if (TextUtils.isEmpty(feed.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(FormatTextUtils.removeForbiddenCharacters(feed.getTitle()));
        }
        if (TextUtils.isEmpty(feed.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            // Content is parsed as HTML and may carry links, so it gets the same link movement
            // method as the source view.
            contentView.setText(Utils.fromHtml(feed.getContent()));
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected FreeFormResponse getObjectFromUpdate(Object update) {
        // Any update that is not a FreeFormResponse maps to null.
        return update instanceof FreeFormResponse ? ((FreeFormResponse) update) : null;
    }

    @Override
    public void setDataFromObject(FreeFormResponse object) {

    }

}
