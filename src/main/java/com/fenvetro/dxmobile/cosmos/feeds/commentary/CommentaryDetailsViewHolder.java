/*
 * Shows the details of one commentary item. A FreeFormResponse update goes to a
 * CommentaryDetailsParser, which calls back onParseFinish with a FeedItemDetailsModel.
 * updateContent then fills the source link, publish date, title and content. Errors, no-content
 * results and parse exceptions do nothing, so the views keep what they last showed. Each field
 * with empty text hides its view, and each field with text shows it again.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedItemDetailsModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CommentaryDetailsParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.Date;

public class CommentaryDetailsViewHolder extends GenericViewHolder<FreeFormResponse> implements JsonParseListener<FeedItemDetailsModel> {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView linkSourceView;
    private final TextView publishDateView;
    private final TextView feedSourceTextView;
    private final CommentaryDetailsParser parser = new CommentaryDetailsParser();

    public CommentaryDetailsViewHolder(Context context, View base, UIEventListener listener) {
        super(context, base, listener);
        // The parse listener is set in the constructor, before any response can arrive, because
        // results come back only through onParseFinish.
        parser.setParseListener(this);

        titleView = base.findViewById(ViewIds.feed_title_view);
        contentView = base.findViewById(ViewIds.feed_content_view);
        linkSourceView = base.findViewById(ViewIds.feed_link_source_view);
        publishDateView = base.findViewById(ViewIds.feed_publish_date_view);
        feedSourceTextView = base.findViewById(ViewIds.feed_source_text_view);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected FreeFormResponse getObjectFromUpdate(Object o) {
        // Any update that is not a FreeFormResponse maps to null.
        if (o instanceof FreeFormResponse) {
            return (FreeFormResponse) o;
        }
        return null;
    }

    /**
     * Empty: after an action error the views keep their previous contents.
     */
    @Override
    public void onActionError() {
    }

    /**
     * Empty: with no content, nothing is cleared or hidden.
     */
    @Override
    public void onNoContent() {
    }

    /**
     * Empty: a parse failure leaves the views unchanged.
     */
    @Override
    public void onParseException() {
    }

    @Override
    public void onParseFinish(FeedItemDetailsModel object) {
        updateContent(object);
    }

    @Override
    public void setDataFromObject(FreeFormResponse object) {
        // No value is returned here. The parsed model arrives through onParseFinish.
        parser.handleResponse(object);
    }

    private void updateContent(FeedItemDetailsModel feedItemDetailsModel) {
        String source = feedItemDetailsModel.getSource();
        if (TextUtils.isEmpty(source)) {
            linkSourceView.setVisibility(View.GONE);
        } else {
            linkSourceView.setVisibility(View.VISIBLE);
            // The source is passed twice as format arguments to the commentary_source string. The
            // result is rendered as HTML, and LinkMovementMethod makes links in it respond to
            // taps.
            linkSourceView.setText(Utils.fromHtml(getContext().getString(
                    StringResourceIds.commentary_source, source, source)));
            linkSourceView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (TextUtils.isEmpty(feedItemDetailsModel.getPublishDate())) {
            publishDateView.setVisibility(View.GONE);
        } else {
            publishDateView.setVisibility(View.VISIBLE);
            // The date string is parsed with the context and then formatted by TimeZoneHelper
            // using the application.
            Date date = FormatTextUtils.parseFeedDate(feedItemDetailsModel.getPublishDate(), getContext());
            publishDateView.setText(TimeZoneHelper.buildCommentaryPublishDate(getApp(), date));
            // The source label is set only when a publish date exists, and always to the same
            // string resource, whatever the model's source is.
            feedSourceTextView.setText(StringResourceIds.feed_source_forexlive);
        }
        if (TextUtils.isEmpty(feedItemDetailsModel.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(feedItemDetailsModel.getTitle());
        }
        if (TextUtils.isEmpty(feedItemDetailsModel.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(feedItemDetailsModel.getContent());
        }
    }
}
