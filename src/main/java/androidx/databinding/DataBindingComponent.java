package androidx.databinding;

/**
 * The component the data binding compiler generates for an app: it would hold a getter for each
 * binding adapter written as an instance method. The app's layouts use only static adapters, so it
 * has none.
 */
public interface DataBindingComponent {
}
