/*
 * Abstract binding for the main navigation screen that holds the bottom navigation bar and the
 * fragment container hosting navigation; with no variables, it carries only these two view
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNav;

    public final FragmentContainerView navHost;

    protected MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNav, FragmentContainerView navHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.navHost = navHost;
    }
}
