/*
 * Abstract binding that holds two text views, a close button and a text view, with no bound
 * variables and no inflate helper; subclasses pass both views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CloseableTextBinding extends ViewDataBinding {
    public final TextView closeButton;

    public final TextView textView;

    protected CloseableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView closeButton, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.textView = textView;
    }
}
