// Stand-in for the unserved androidx.databinding:databinding-runtime (see BaseObservable).
package androidx.databinding;

/** A boolean that tells its callbacks when set() changes it. */
public class ObservableBoolean extends BaseObservable {
    /**
     * Unlike the library's ObservableBoolean, this one is neither Parcelable nor Serializable.
     */
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
