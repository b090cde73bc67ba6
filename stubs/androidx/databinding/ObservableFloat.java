// Stand-in for the unserved androidx.databinding:databinding-runtime (see BaseObservable).
package androidx.databinding;

/** A float that tells its callbacks when set() changes it. */
public class ObservableFloat extends BaseObservable {
    /**
     * Unlike the library's ObservableFloat, this one is neither Parcelable nor Serializable.
     */
    private float mValue;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
