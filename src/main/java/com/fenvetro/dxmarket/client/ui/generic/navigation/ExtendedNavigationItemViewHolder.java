/*
 * Binds a navigation row as the base holder does, but treats the action view as an image button
 * and toggles a lock icon. setDataFromObject runs the base binding first, which calls the
 * overridden updateButton. It then dispatches the item to a visitor, so fragment entries and other
 * entries follow different lock rules.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fenvetro.dxmarket.library.R;

/**
 * A viewHolder implementation for the {@code NavigationItem} object with an image button and a lock icon.
 */
public class ExtendedNavigationItemViewHolder extends SimpleNavigationItemViewHolder {

    private final View lock;

    public ExtendedNavigationItemViewHolder(Context context, View viewGroup, UIEventListener uiEventListener) {
        super(context, viewGroup, uiEventListener);
        lock = viewGroup.findViewById(R.id.lock_icon);
    }

    @Override
    protected void updateButton(final NavigationItem<? super NavigationItemVisitor> item, View button) {
        // The base class casts the action view to Button, which ImageButton does not extend, so
        // this override replaces that cast. The button resource id is read here as a drawable
        // rather than a string.
        ImageButton ImageButton = (ImageButton) button;
        if (item.getButtonResourceId() > 0) {
            button.setVisibility(View.VISIBLE);
            ImageButton.setImageResource(item.getButtonResourceId());
            ImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.getButtonCallback().run();
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDataFromObject(NavigationItem<? super NavigationItemVisitor> object) {
        super.setDataFromObject(object);
        object.visitBy(new NavigationItemVisitor() {
            @Override
            public void visit(FragmentedNavigationItem item) {
                lock.setVisibility(View.GONE);
            }

            @Override
            public void visitDefault(NavigationItem item) {
                // For other entries the lock stands in for a missing button: a buttonResourceId of
                // -1 shows the lock, and a positive id hides it.
                if (item.getButtonResourceId() > 0) {
                    lock.setVisibility(View.GONE);
                } else {
                    lock.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
