/*
 * Abstract binding base that adds nothing to ViewDataBinding beyond passing the root and
 * observed-field count up.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyStateBaseBinding extends androidx.databinding.ViewDataBinding {

    protected EmptyStateBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
