/*
 * Fills the feed detail screen from three variables, each with its own dirty bit: 0x1 for the
 * localization service, 0x2 for the feed item and 0x4 for the application, plus 0x8 set by
 * invalidateAll. executeBindings recomputes only the texts whose inputs changed. Title, badge and
 * summary depend on the item alone, content on the item and the localization service, and subtitle
 * on the item and the application. Setters and the binding pass share the flag word under
 * synchronized(this).
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.ViewIds;
import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import ua.gartevan.cosmos.ui.feeds.FeedItemModel;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

public class FeedDetailBindingImpl extends FeedDetailBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Seven slots: 0 root, 1 subtitle, 2 badge, 3 summary, 4 title, 5 content, and the toolbar at
    // 6 through this view id.
    sViewsWithIds.put(ViewIds.toolbar, 6);
  }

  private final CoordinatorLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FeedDetailBindingImpl(final DataBindingComponent bindingComponent,
      final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private FeedDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[1],
            (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3],
            (Toolbar) bindings[6]);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.badge.setTag(null);
    this.content.setTag(null);
    this.summary.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The layout's item variable id maps to setFeedItem; an unknown id returns false and changes
    // nothing.
    if (BR.localizationService == variableId) {
        setLocalizationService((LocalizationService) variable);
    } else     if (BR.item == variableId) {
        setFeedItem((FeedItemModel) variable);
    } else     if (BR.application == variableId) {
        setApplication((CosmosApplication) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocalizationService(LocalizationService LocalizationService) {
    this.mLocalizationService = LocalizationService;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.localizationService);
    super.requestRebind();
  }

  @Override
  public void setFeedItem(FeedItemModel FeedItem) {
    this.mFeedItem = FeedItem;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies under BR.item, the same id that setVariable routes to this setter.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setApplication(CosmosApplication Application) {
    this.mApplication = Application;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.application);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    LocalizationService localizationService = mLocalizationService;
    FeedItemModel feedItem = mFeedItem;
    CosmosApplication application = mApplication;

    java.lang.String itemTitle = null;
    Spanned itemContent = null;
    java.lang.String itemSummary = null;
    java.lang.String itemSubtitleApplicationLoginNameJavaLangString = null;

    // 0xf is the union of all four bits, so any pending change enters this block.
    if ((dirtyFlags & 0xf) != 0) {
        // 0xa means item or full invalidation; with a null item, title and summary stay null.
        if ((dirtyFlags & 0xa) != 0) {
            if (feedItem != null) {
                // read feedItem.title
                itemTitle = feedItem.getTitle();
                // read feedItem.summary
                itemSummary = feedItem.getSummary();
            }
        }

        // 0xb adds the localization bit. Example: setLocalizationService alone leaves 0x1, so only
        // content is recomputed, not title or summary.
        if ((dirtyFlags & 0xb) != 0) {
            itemContent = feedItem != null ? feedItem.getContent(localizationService) : null;
        }
    }
    // 0xe means item, application or full invalidation. Example: setApplication alone leaves 0x4,
    // which only this block and the subtitle write below match.
    if ((dirtyFlags & 0xe) != 0) {
        if (feedItem != null) {
            itemSubtitleApplicationLoginNameJavaLangString = feedItem.getSubtitle(application);
        }
    }
    if ((dirtyFlags & 0xa) != 0) {
        TextViewBindingAdapter.setText(this.title, itemTitle);
        // The badge receives the whole item, null included, rather than a derived string.
        ViewUtilsKt.setFeedItemLabel(this.badge, feedItem);
        TextViewBindingAdapter.setText(this.summary, itemSummary);
    }
    if ((dirtyFlags & 0xe) != 0) {
        TextViewBindingAdapter.setText(this.subtitle, itemSubtitleApplicationLoginNameJavaLangString);
    }
    if ((dirtyFlags & 0xb) != 0) {
        TextViewBindingAdapter.setText(this.content, itemContent);
    }
  }
}
