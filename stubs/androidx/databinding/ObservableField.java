// Stand-in for the unserved androidx.databinding:databinding-runtime (see BaseObservable).
package androidx.databinding;

/** An object reference that tells its callbacks when set() replaces it with another one. */
public class ObservableField<T> extends BaseObservable {
    /**
     * Unlike the library's ObservableField, this one is not Serializable and has no constructor
     * that takes dependent Observables.
     */
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
