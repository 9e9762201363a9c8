package android.databinding;

/**
 * Holds the instance binding adapters of a layout. Every adapter of this app is static, so it
 * declares none.
 */
public interface DataBindingComponent {
}
