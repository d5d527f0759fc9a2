/*
 * Holds references to the home content views: the content column, menu icon, fragment container,
 * logo and title. It declares no data variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeContentBinding extends ViewDataBinding {
  public final LinearLayout content;

  public final ImageView menuIcon;

  public final FrameLayout fragmentContainer;

  public final ImageView logo;

  public final TextView titleView;

  protected HomeContentBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout content,
      final ImageView menuIcon, final FrameLayout fragmentContainer,
      final ImageView logo, final TextView titleView) {
    // The views are taken as the subclass passes them, in parameter order; this class looks
    // nothing up itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.menuIcon = menuIcon;
    this.fragmentContainer = fragmentContainer;
    this.logo = logo;
    this.titleView = titleView;
  }
}
