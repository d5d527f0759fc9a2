/*
 * Declares the view holder for the positions tour popup. It holds the swipe hint and the next and
 * skip buttons as final fields, plus a boxed done flag that a subclass's setDone assigns. Both
 * inflate methods create the layout with no parent and attachToRoot false, so the caller places
 * the returned root view. The one-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class PositionsTourPopupBinding extends ViewDataBinding {
  public final TextView swipeHint;

  public final TextView nextButton;

  public final TextView skipButton;

  protected Boolean done;

  protected PositionsTourPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView swipeHint, TextView nextButton, TextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeHint = swipeHint;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  public abstract void setDone(Boolean done);

  public static PositionsTourPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionsTourPopupBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.positions_tour_popup, null, false, component);
  }
}
