/*
 * Declares the feed detail screen binding. It holds six views, namely the title, subtitle, badge,
 * content and summary text views and a toolbar, and three variables: a localization service, a
 * feed item and the application. Each variable has an abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import ua.gartevan.cosmos.ui.feeds.FeedItemModel;

public abstract class FeedDetailBinding extends ViewDataBinding {
  protected LocalizationService mLocalizationService;

  protected FeedItemModel mFeedItem;

  protected CosmosApplication mApplication;

  public final TextView title;

  public final TextView subtitle;

  public final TextView badge;

  public final TextView content;

  public final TextView summary;

  public final Toolbar toolbar;

  protected FeedDetailBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView title, final TextView subtitle,
      final TextView badge, final TextView content, final TextView summary,
      final Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.content = content;
    this.summary = summary;
    this.toolbar = toolbar;
  }

  /**
   * Only the content text uses the service, which the feed item receives when it renders that
   * content.
   */
  public abstract void setLocalizationService(final LocalizationService localizationService);

  public abstract void setFeedItem(final FeedItemModel feedItem);

  /**
   * The feed item receives the application when it builds the subtitle.
   */
  public abstract void setApplication(final CosmosApplication application);
}
