/*
 * Holds the tab screen's TabLayout and ViewPager2, together with the bindings of two included
 * layouts: the banner and the pending bonus banner. The included bindings are attached to this one
 * as children when it is constructed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {

    protected TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull BannerBaseBinding bannerContainer, @NonNull PendingBonusBaseBinding bannerPendingBonusProgressContainer,
        @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bannerContainer = bannerContainer;
        // setContainedBinding links each included binding to this one as its parent, so a rebind
        // the child requests is routed through this binding. Each call needs its field assigned
        // first.
        this.setContainedBinding(this.bannerContainer);
        this.bannerPendingBonusProgressContainer = bannerPendingBonusProgressContainer;
        this.setContainedBinding(this.bannerPendingBonusProgressContainer);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public final BannerBaseBinding bannerContainer;
    @NonNull
    public final PendingBonusBaseBinding bannerPendingBonusProgressContainer;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 viewPager;
}
