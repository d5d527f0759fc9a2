/*
 * Binds one navigation row: the indent and background for categories and subcategories, a trailing
 * image button, and a rotating expand icon for expandable items. setDataFromObject stores the item
 * and picks the layout by item type through a visitor; onEvent later reuses the stored item. The
 * holder listens to two data holders, so a change in either reaches onEvent, which rotates the
 * icon of an item that has become expanded. A tag on the icon marks a running rotation, so a
 * rebind does not overwrite its angle.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.SimpleNavigationItemViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.DefaultCosmosNavVisitor;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import app.resources.Attr;
import app.resources.DimenRes;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosNavigationItemViewHolder extends SimpleNavigationItemViewHolder {
    private final View layout;
    private final View expandIcon;
    private final int subItemPadding;
    /**
     * Set by setDataFromObject and read by onEvent, so the row must be bound before a data holder
     * change arrives.
     */
    private NavigationItem<? super NavigationItemVisitor> item;

    public CosmosNavigationItemViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        layout = view;
        expandIcon = view.findViewById(ViewIds.expand_icon);
        subItemPadding = context.getResources().getDimensionPixelSize(DimenRes.categories_padding);

        // Both listeners are registered for the holder's whole life, and changes in either holder
        // come back through onEvent.
        DataHolderProvider.factory.getCategoriesNavigationStateDataHolder(getApp()).addListener(this);
        DataHolderProvider.factory.getNavigationItemsDataHolder(getApp()).addListener(this);
    }

    /**
     * A non-null item rotates the icon from 0 to 90 degrees; null plays the same animation
     * backwards, from 90 to 0.
     */
    private void animateExpandIcon(NavigationItem item) {
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(expandIcon, "rotation", 0, 90)
                .setDuration(CosmosNavigationAdapter.EXPAND_ANIMATION_DURATION);

        if (item != null) {
            anim.start();
        } else {
            anim.reverse();
        }
        // The tag stays true while the rotation runs and is cleared on end or cancel; while it is
        // set, updateExpandIcon leaves the rotation alone.
        expandIcon.setTag(true);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                expandIcon.setTag(null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                expandIcon.setTag(null);
            }
        });
    }

    /**
     * Update the visual state of the {@link CosmosNavigationItemViewHolder#expandIcon}
     *
     * @param item current item in the navigation
     */
    private void updateExpandIcon(NavigationItem item) {
        expandIcon.setVisibility(View.VISIBLE);
        if (expandIcon.getTag() == null) {
            // When no rotation is running, the icon snaps to 90 degrees for an expanded id and to
            // 0 otherwise.
            expandIcon.setRotation(DataHolderProvider.factory.getNavigationItemsDataHolder(getApp())
                    .isExpandItem(item.getId()) ? 90 : 0);
        }
    }

    /**
     * Applies padding and background depending on whether the item is a subcategory
     *
     * @param item current item in the navigation
     */
    private void updateExpandItemUI(NavigationItem item) {
        // From API 17, relative padding puts the indent on the start side, so right-to-left
        // layouts indent from the right; older versions always indent on the left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layout
                    .findViewById(ViewIds.animatable_layout)
                    .setPaddingRelative(item.isSubCategory() ? subItemPadding : 0, 0, 0, 0);
        } else {
            layout
                    .findViewById(ViewIds.animatable_layout)
                    .setPadding(item.isSubCategory() ? subItemPadding : 0, 0, 0, 0);
        }
        layout.setBackgroundResource(item.isSubCategory() ?
                CosmosUtils.resolveDrawableIdFromAttr(getContext(), Attr.nav_subcategories_background)
                :
                CosmosUtils.resolveDrawableIdFromAttr(getContext(), Attr.nav_categories_background));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            // Every data holder change is consumed by returning true, whatever the item type.
            item.visitBy(new DefaultCosmosNavVisitor() {

                @Override
                public void visit(CategoryExpandableNavigationItem categoryItem) {
                    NavigationItem expandableItemHolderItem =
                            DataHolderProvider.factory
                                    .getCategoriesNavigationStateDataHolder(getApp()).getCategoriesExpandItem();

                    // This is an identity check: only the row bound to the holder's current
                    // expanded category animates, and other rows keep their rotation.
                    if (categoryItem != expandableItemHolderItem) {
                        return;
                    }
                    animateExpandIcon(expandableItemHolderItem);
                }

                @Override
                public void visit(ExpandableNavigationItem expandableNavItem) {
                    // Only the turn toward expanded is animated here; a collapsed item gets its
                    // angle at the next bind through updateExpandIcon.
                    if (!(DataHolderProvider.factory.getNavigationItemsDataHolder(getApp()).isExpandItem(expandableNavItem.getId()))) {
                        return;
                    }
                    animateExpandIcon(expandableNavItem);
                }
            });

            return true;
        }
        return super.onEvent(event);
    }

    @Override
    protected void updateButton(final NavigationItem item, View button) {
        ImageButton imageButton = (ImageButton) button;
        // An id of zero or less means no button, and GONE removes it from the row layout.
        if (item.getButtonResourceId() > 0) {
            button.setVisibility(View.VISIBLE);
            imageButton.setImageResource(item.getButtonResourceId());
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.getButtonCallback().run();
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateItemStyle(NavigationItem<? super NavigationItemVisitor> item) {
        View view = layout.findViewById(ViewIds.animatable_layout);
        if (view != null) {
            // A positive value is used as a colour resource id; zero or less falls back to
            // transparent, so a recycled row drops an earlier colour.
            if (item.getBackgroundColor() > 0) {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), item.getBackgroundColor()));
            } else {
                // Reset to default
                view.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            }
        }
    }

    @Override
    public void setDataFromObject(final NavigationItem<? super NavigationItemVisitor> item) {
        super.setDataFromObject(item);

        this.item = item;
        // Plain categories and fragmented items hide the icon but keep its space, and take
        // subcategory styling; expandable items show the icon and use the plain category look.
        NavigationItemVisitor navVisitor = new DefaultCosmosNavVisitor() {

            // Reset padding and background of the expander layout
            protected void resetLayout() {
                // Clears the indent and restores the category background, because a recycled view
                // may still carry subcategory styling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    layout
                            .findViewById(ViewIds.animatable_layout)
                            .setPaddingRelative(0, 0, 0, 0);
                else layout
                        .findViewById(ViewIds.animatable_layout)
                        .setPadding(0, 0, 0, 0);
                layout.setBackgroundResource(CosmosUtils.resolveDrawableIdFromAttr(getContext(), Attr.nav_categories_background));
            }

            @Override
            public void visit(CategoryNavigationItem categoryItem) {
                expandIcon.setVisibility(View.INVISIBLE);
                updateExpandItemUI(categoryItem);
            }

            @Override
            public void visitDefault(NavigationItem obj) {
                expandIcon.setVisibility(View.INVISIBLE);
                resetLayout();
                // This then sets the padding and background again from the item's subcategory
                // flag.
                updateExpandItemUI(obj);
            }

            @Override
            public void visit(CategoryExpandableNavigationItem categoryItem) {
                updateExpandIcon(categoryItem);
                resetLayout();
            }

            @Override
            public void visit(final FragmentedNavigationItem item) {
                expandIcon.setVisibility(View.INVISIBLE);
                updateExpandItemUI(item);
            }

            @Override
            public void visit(final ExpandableNavigationItem item) {
                updateExpandIcon(item);
                resetLayout();
            }
        };

        item.visitBy(navVisitor);

        // This runs after the visitor, so the selected background replaces whatever the visitor
        // set.
        if(item.isSelected()){
            layout.setBackgroundResource(CosmosUtils.resolveIntResourceFromAttr(getContext(), Attr.navigation_item_selected));
        }
    }
}
