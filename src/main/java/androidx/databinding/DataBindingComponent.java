package androidx.databinding;

/**
 * The component interface the data-binding compiler generates in the app, which the runtime's
 * ViewDataBinding and DataBindingUtil name. The app's bindings use only static binding adapters,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
