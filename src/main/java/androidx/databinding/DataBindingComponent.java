package androidx.databinding;

/**
 * The app's binding component. The data binding runtime passes one to every binding; the app's
 * layouts use only static binding adapters, so it supplies no adapter instances.
 */
public interface DataBindingComponent {
}
