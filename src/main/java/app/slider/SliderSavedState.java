/*
 * Saved view state for the slider: a single value, the range bounds, the list of thumb values and
 * whether it had focus. writeToParcel and the Parcel constructor must keep the same field order,
 * and CREATOR comes from SavedStateCreator(1).
 */
package app.slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.SavedStateCreator;

import java.util.ArrayList;

public final class SliderSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<SliderSavedState> CREATOR = new SavedStateCreator(1);
   public float value;
   public float valueFrom;
   public boolean hasFocus;

   public ArrayList values;
   public float valueTo;

   public SliderSavedState(Parcel source) {
      super(source);
      // Read back in the order writeToParcel writes them.
      this.value = source.readFloat();
      this.valueFrom = source.readFloat();
      this.values = new ArrayList();
      // Values are read as Floats into a fresh list.
      source.readList(this.values, Float.class.getClassLoader());
      this.valueTo = source.readFloat();
      // hasFocus travels as a one-element boolean array, so only element 0 is read.
      this.hasFocus = source.createBooleanArray()[0];
   }

   /**
    * Fields keep their defaults here, so values stays null until it is assigned.
    */
   public SliderSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeFloat(this.value);
      dest.writeFloat(this.valueFrom);
      dest.writeList(this.values);
      dest.writeFloat(this.valueTo);
      dest.writeBooleanArray(new boolean[]{this.hasFocus});
   }
}
