/*
 * Makes each thumb of a SliderView its own virtual accessibility node, using the thumb's index in
 * getValues() as the node id. Hit testing and node bounds both come from the slider's
 * calculateThumbBounds. Scroll and set-progress actions change a thumb's value through
 * trySetThumbValue and then refresh the slider and the node. populateVirtualViewNode describes
 * each thumb as a seek bar with a range, its available actions and a spoken label.
 */
package app.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nodeinfo.AccessibilityNodeInfoWrapper;
import nodeinfo.NodeAction;
import numeric.MathHelper;
import touchhelper.VirtualViewHelper;

public final class SliderAccessHelper extends VirtualViewHelper {
   /**
    * Reused by every bounds calculation, so its contents hold only until the next call.
    */
   public final Rect tempRect = new Rect();
   public final SliderView slider;

   public SliderAccessHelper(SliderView slider) {
      super(slider);
      this.slider = slider;
   }

   @Override
   public final int findVirtualViewAt(float x, float y) {
      for(int index = 0; index < this.slider.getValues().size(); ++index) {
         this.slider.calculateThumbBounds(index, this.tempRect);
         // When thumbs overlap, the first whose bounds contain the point wins; -1 means no thumb.
         if (this.tempRect.contains((int)x, (int)y)) {
            return index;
         }
      }

      return -1;
   }

   @Override
   public final void collectVirtualViewIds(ArrayList virtualViewIds) {
      for(int index = 0; index < this.slider.getValues().size(); ++index) {
         virtualViewIds.add(Integer.valueOf(index));
      }

   }

   @Override
   public final boolean performVirtualViewAction(int virtualViewId, int action, Bundle arguments) {
      // A disabled slider rejects every action.
      if (!this.slider.isEnabled()) {
         return false;
      } else if (action != 4096 && action != 8192) {
         if (action == android.R.id.accessibilityActionSetProgress && arguments != null && arguments.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
            float progress = arguments.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
            // The progress value goes to trySetThumbValue as given, without clamping.
            if (this.slider.trySetThumbValue(progress, virtualViewId)) {
               this.slider.updateAfterValueChange();
               this.slider.postInvalidate();
               this.invalidateVirtualView(virtualViewId);
               return true;
            }
         }

         return false;
      } else {
         float step = this.slider.stepSize;
         // With no step size set, scrolling moves by 1.
         if (step == 0.0F) {
            step = 1.0F;
         }

         float stepCount = (this.slider.valueTo - this.slider.valueFrom) / step;
         // With more than 20 steps, scroll actions move in larger increments.
         if (!(stepCount <= 20.0F)) {
            // For example, a range of 0 to 100 with step 1 has 100 steps, so each scroll moves by
            // 1 × round(5) = 5.
            step *= (float)Math.round(stepCount / 20.0F);
         }

         if (action == 8192) {
            step = -step;
         }

         // In right-to-left layout the direction is reversed, so forward lowers the value.
         float delta = this.slider.isRtl() ? -step : step;
         float current = (Float)this.slider.getValues().get(virtualViewId);
         // The new value is clamped to the slider's range before it is applied.
         if (this.slider.trySetThumbValue(MathHelper.clamp(current + delta, this.slider.getValueFrom(), this.slider.getValueTo()), virtualViewId)) {
            this.slider.updateAfterValueChange();
            this.slider.postInvalidate();
            this.invalidateVirtualView(virtualViewId);
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void populateVirtualViewNode(int virtualViewId, AccessibilityNodeInfoWrapper info) {
      info.addAccessibilityAction(NodeAction.SET_PROGRESS);
      List<Float> values = this.slider.getValues();
      Float value = values.get(virtualViewId);
      float floatValue = value;
      float valueFrom = this.slider.getValueFrom();
      float valueTo = this.slider.getValueTo();
      if (this.slider.isEnabled()) {
         // Backward and forward are offered only while enabled, and only when the thumb is not
         // already at the lower or upper end.
         if (floatValue > valueFrom) {
            info.addAction(8192);
         }

         if (floatValue < valueTo) {
            info.addAction(4096);
         }
      }

      // Range type 1 is the float type, with the current value lying between valueFrom and
      // valueTo.
      info.nodeInfo.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, floatValue));
      info.setClassName(SeekBar.class.getName());
      StringBuilder builder = new StringBuilder();
      if (this.slider.getContentDescription() != null) {
         builder.append(this.slider.getContentDescription());
         builder.append(",");
      }

      String label;
      // With several thumbs, the last is labelled range end and the first range start, checked in
      // that order; middle thumbs get an empty label.
      if (values.size() > 1) {
         if (virtualViewId == this.slider.getValues().size() - 1) {
            label = this.slider.getContext().getString(com.google.android.material.R.string.material_slider_range_end);
         } else if (virtualViewId == 0) {
            label = this.slider.getContext().getString(com.google.android.material.R.string.material_slider_range_start);
         } else {
            label = "";
         }
      } else {
         label = this.slider.getContext().getString(com.google.android.material.R.string.material_slider_value);
      }

      Locale locale = Locale.US;
      String format;
      // Whole values print with no decimals and others with two, in US locale so the separator is
      // a dot: 3.0 reads "3" and 2.5 reads "2.50".
      if ((float)((int)floatValue) == floatValue) {
         format = "%.0f";
      } else {
         format = "%.2f";
      }

      // The description reads "<content description>,<label>, <value>", with the first part
      // present only when the slider has a content description.
      builder.append(label + ", " + String.format(locale, format, value));
      info.setContentDescription(builder.toString());
      this.slider.calculateThumbBounds(virtualViewId, this.tempRect);
      info.setBoundsInParent(this.tempRect);
   }
}
