package stubs.trading;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and finds the TabWidget only through an
 * Activity context (null for a layout inflated apart, before it is attached): with this one the
 * framework's TabHost runs as on a device.
 */
@Implements(TabHost.class)
public class ShadowTabHostReal extends ShadowViewGroup {
    /** The tab's indicator and content kept by the framework's TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowTabSpecReal {
    }
}
