/*
 * Binds one NavigationItem to a navigation row: icon, title, description, badge and an action
 * button. The constructor looks up the row's views once and saves the description's original
 * colours. setDataFromObject then runs for each item and calls the update steps in a fixed order.
 * Subclasses can restyle the row through updateItemStyle and can override updateBadge and
 * updateButton.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

/**
 * A simple viewHolder implementation for the {@code NavigationItem} object.
 */
public class SimpleNavigationItemViewHolder extends GenericViewHolder<NavigationItem<? super NavigationItemVisitor>> {

    private final ImageView navigationIcon;
    private final ImageView navigationBadge;
    private final TextView navigationTitleView;
    private final TextView navigationDescriptionView;
    private final View navigationAction;
    /**
     * Saved before any item sets a colour, so it holds the layout's own colours for
     * updateDescription to restore.
     */
    private final ColorStateList defaultDescriptionColors;

    public SimpleNavigationItemViewHolder(Context context, View viewGroup, UIEventListener uiEventListener) {
        super(context, viewGroup, uiEventListener);

        navigationIcon = viewGroup.findViewById(R.id.navigation_item_icon);
        navigationBadge = viewGroup.findViewById(R.id.navigation_item_badge);
        navigationTitleView = viewGroup.findViewById(R.id.navigation_item_title);
        navigationDescriptionView = viewGroup.findViewById(R.id.navigation_item_description);
        navigationAction = viewGroup.findViewById(R.id.navigation_item_action);
        defaultDescriptionColors = navigationDescriptionView.getTextColors();
    }

    private void updateDescription(NavigationItem<? super NavigationItemVisitor> object) {
        if (TextUtils.isEmpty(object.getDescription())) {
            navigationDescriptionView.setText("");
        } else {
            navigationDescriptionView.setText(object.getDescription());
            // The colour is a colour resource id, not an ARGB value. When it is 0, the layout's
            // original colour is restored.
            if (object.getDescriptionColor() > 0) {
                navigationDescriptionView.setTextColor(ContextCompat.getColor(getContext(), object.getDescriptionColor()));
            } else {
                navigationDescriptionView.setTextColor(defaultDescriptionColors);
            }
        }

    }

    private void updateTitle(NavigationItem<? super NavigationItemVisitor> object) {
        //update item text/localized text and color
        if (object.getTextId() > 0) {
            navigationTitleView.setText(object.getTextId());
        } else {
            navigationTitleView.setText(object.getTextStr());
        }
        if (object.getTitleColor() > 0) {
            navigationTitleView.setTextColor(ContextCompat.getColor(getContext(), object.getTitleColor()));
        } else {
            TypedValue typedValue = new TypedValue();
            // The theme attribute is resolved with references followed, so typedValue.data holds
            // the final colour value passed to setTextColor.
            if (getContext().getTheme().resolveAttribute(R.attr.navigation_item_text_color, typedValue, true)) {
                navigationTitleView.setTextColor(typedValue.data);
            } else {
                // Apply default color if the attribute is not found
                navigationTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_item_text));
            }
        }
    }

    /**
     * Empty hook that is called before the title and other parts are bound. Because updateTitle
     * always sets the title colour afterwards, any title colour set here is replaced.
     */
    protected void updateItemStyle(NavigationItem<? super NavigationItemVisitor> object) {

    }

    protected void updateBadge(NavigationItem<? super NavigationItemVisitor> object, ImageView badgeImage) {
        boolean isShow = object.isShowBadge();
        // The image is loaded only when the badge is shown, that is, when badgeIconId is positive.
        UIUtils.setVisible(badgeImage, isShow);
        if (isShow) {
            badgeImage.setImageResource(object.getBadgeIconId());
        }
    }

    protected void updateButton(final NavigationItem<? super NavigationItemVisitor> item, View viewButton) {
        // The action view must be a Button in the layout. The button resource id is a string
        // resource for its label, and clicks run the item's callback.
        Button button = (Button) viewButton;
        if (item.getButtonResourceId() > 0) {
            button.setText(item.getButtonResourceId());
            button.setOnClickListener(view -> item.getButtonCallback().run());
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDataFromObject(NavigationItem<? super NavigationItemVisitor> object) {
        // The layout params are edited in place, and the title margin depends on whether an icon
        // is shown.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) navigationTitleView.getLayoutParams();
        if (object.getIconId() > 0) {
            navigationIcon.setImageResource(object.getIconId());
            navigationIcon.setVisibility(View.VISIBLE);
            // With an icon, the title sits right after it with no margin; without one, the title
            // is indented by side_nav_margin instead.
            marginLayoutParams.leftMargin = 0;
            // setMarginStart exists only from API 17, so older devices get only leftMargin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginLayoutParams.setMarginStart(0);
            }
        } else {
            marginLayoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.side_nav_margin);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginLayoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.side_nav_margin));
            }
            navigationIcon.setVisibility(View.GONE);
        }

        updateItemStyle(object);
        updateTitle(object);
        updateDescription(object);
        updateBadge(object, navigationBadge);
        updateButton(object, navigationAction);
    }
}
