package androidx.databinding;

/**
 * The app's binding component. The layouts here use no binding adapters, so it holds nothing;
 * bindings are built with a null component.
 */
public interface DataBindingComponent {
}
