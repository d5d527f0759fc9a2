/*
 * Abstract binding for a row made of a label, a value and a hint icon inside a constraint
 * container, plus the item bound to it. Callers obtain it through inflate, which inflates the
 * account_info_item layout and casts the result. A subclass implements setItem and copies the
 * item's text into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.accountinfo.AccountInfoItem;

public abstract class AccountInfoItemBinding extends ViewDataBinding {
    public final ImageView hintIcon;

    public final TextView label;

    public final ConstraintLayout container;

    public final TextView value;

    /**
     * Holds the last item passed to setItem. It may be null, and then both text views receive null
     * text.
     */
    protected AccountInfoItem item;

    protected AccountInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView hintIcon, TextView label, ConstraintLayout container, TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintIcon = hintIcon;
        this.label = label;
        this.container = container;
        this.value = value;
    }

    /**
     * Delegates to the four-argument form with the library's default component, so both overloads
     * inflate the same layout.
     */
    public static AccountInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (AccountInfoItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.account_info_item, root, attachToRoot, component);
    }

    public abstract void setItem(AccountInfoItem item);
}
