/*
 * Saved view state that adds a float position and an int drag index after a SliderSavedState super
 * state. writeToParcel writes the super state, then position, then dragIndex, and the Parcel
 * constructor reads them in that order, so the two must change together.
 */
package app.slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import parcel.SavedStateCreator;

public final class DragSavedState extends AbsSavedState {
   public static final Parcelable.Creator<DragSavedState> CREATOR = new SavedStateCreator(2);
   public float position;
   public int dragIndex;

   public DragSavedState(SliderSavedState superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeFloat(this.position);
      dest.writeInt(this.dragIndex);
   }

   public DragSavedState(Parcel source) {
      // Reads the nested super state with this class's loader before the two own fields.
      super(source.readParcelable(DragSavedState.class.getClassLoader()));
      this.position = source.readFloat();
      this.dragIndex = source.readInt();
   }
}
