// Stand-in for the unserved androidx.databinding:databinding-runtime (see BaseObservable).
package androidx.databinding;

/** An int that tells its callbacks when set() changes it. */
public class ObservableInt extends BaseObservable {
    /**
     * Unlike the library's ObservableInt, this one is neither Parcelable nor Serializable.
     */
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
