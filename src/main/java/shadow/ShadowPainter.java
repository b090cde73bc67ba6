/*
 * Holds paints and color state for drawing a shadow. One base color is turned into three alpha
 * variants, and the strongest of them becomes fillPaint's color.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import j1.a_2;

public final class ShadowPainter {
   public static final int[] shadowColors = new int[3];
   public static final float[] shadowStops = new float[]{0.0F, 0.5F, 1.0F};
   public static final int[] penumbraColors = new int[4];
   public static final float[] penumbraStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public final Path shadowPath = new Path();
   public final Paint clearPaint;
   public final Paint fillPaint;
   public final Paint blurPaint;
   public final Paint blurPaintCopy;
   public int shadowColor;
   public int penumbraColor;
   public int umbraColor;

   public ShadowPainter() {
      this.fillPaint = new Paint();
      this.clearPaint = new Paint();
      // Color 0 is fully transparent as an ARGB int.
      this.clearPaint.setColor(0);
      // Runs before the constructor returns, so the three color fields and fillPaint's color are
      // set without an explicit call.
      this.updateColors(-16777216);
      this.blurPaint = new Paint(4);
      this.blurPaint.setStyle(Paint.Style.FILL);
      // Built after the FILL style is set, so the copy takes on that style as well.
      this.blurPaintCopy = new Paint(this.blurPaint);
   }

   // Derives the shadow colors from the base color with alphas 68, 20 and 0
   public final void updateColors(int color) {
      this.shadowColor = a_2.e(color, 68);
      this.penumbraColor = a_2.e(color, 20);
      this.umbraColor = a_2.e(color, 0);
      this.fillPaint.setColor(this.shadowColor);
   }
}
