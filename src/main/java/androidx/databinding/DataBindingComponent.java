package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates it from the instance binding
 * adapters; this app binds only through static adapters, so it has no members. No data-binding
 * compiler runs in this build, so it is written by hand.
 */
public interface DataBindingComponent {
}
