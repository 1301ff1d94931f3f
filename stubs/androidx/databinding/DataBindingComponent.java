// Stand-in for androidx.databinding.DataBindingComponent: no layout uses binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
