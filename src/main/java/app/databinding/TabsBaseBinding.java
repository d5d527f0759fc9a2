package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab screen views and two included bindings whose own views and bindings stay inside
 * those child bindings.
 */
public abstract class TabsBaseBinding extends ViewDataBinding {

    protected TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull BannerBaseBinding cosmosBanner, @NonNull PendingBonusBaseBinding pendingBonusBanner,
        @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cosmosBanner = cosmosBanner;
        // Each included binding is registered as contained, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.cosmosBanner);
        this.pendingBonusBanner = pendingBonusBanner;
        this.setContainedBinding(this.pendingBonusBanner);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public final BannerBaseBinding cosmosBanner;
    @NonNull
    public final PendingBonusBaseBinding pendingBonusBanner;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 viewPager;
}
