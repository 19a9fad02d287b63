/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data binding compiler
 * generates into every app (this app has no instance binding adapters, so it is empty). The data
 * binding runtime (androidx.databinding:databinding-runtime) is not served here.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
