/*
 * Keeps the fixed inputs of ViewingParams in one holder that cannot be instantiated; all of its
 * members are static.
 */
package app.color;

/**
 * The CAM16 constants ViewingParams starts from. androidx.core's CamUtils holds the same values, but
 * that class is package-private.
 */
final class ColorMath {
   /** XYZ of the D65 white point. */
   static final float[] whitePoint = new float[]{95.047F, 100.0F, 108.883F};
   /** XYZ to CAM16 RGB. */
   static final float[][] matrix = new float[][]{
      {0.401288F, 0.650173F, -0.051461F},
      {-0.250268F, 1.204414F, 0.045854F},
      {-0.002079F, 0.048952F, 0.953127F}
   };

   private ColorMath() {
   }

   /** Relative luminance Y (0..100) of a mid-grey background, L* 50: about 18.42. */
   static float calculateAdjustedImageTone() {
      // L* 50 to Y: (66 / 116)^3 = 0.5690^3, about 0.1842, and times 100 that is about 18.42.
      return (float)Math.pow((50.0 + 16.0) / 116.0, 3.0) * 100.0F;
   }
}
