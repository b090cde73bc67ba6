// Stand-in for the unserved androidx.databinding:databinding-runtime (see BaseObservable). The
// build generates this interface per app; this app's binding adapters are all static, so it is
// empty and every binding gets null for it.
package androidx.databinding;

public interface DataBindingComponent {
}
