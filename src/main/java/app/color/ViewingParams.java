/*
 * Computes one fixed set of CIECAM02/CAM16-style colour-appearance viewing conditions once, when
 * the class loads, and exposes them as DEFAULT. The static block takes the white point, conversion
 * matrix and image tone from ColorMath and works through degree of adaptation, luminance
 * adaptation, background induction and the white's achromatic response. It then hands the results
 * positionally to the constructor, which only stores them.
 */
package app.color;

public final class ViewingParams {
   public static final ViewingParams DEFAULT;
   public final float adaptingLuminance;
   public final float saturation;
   public final float brightness;
   public final float chroma;
   public final float hue;
   public final float lightness;
   /**
    * The constructor keeps the caller's array itself, so later writes to its elements show through
    * here despite final.
    */
   public final float[] adaptedRgb;
   public final float achromaticResponse;
   public final float nonlinearity;
   public final float lightnessFactor;

   static {
      float[] whitePoint = ColorMath.whitePoint;
      // Scales the image tone by 0.6366; a tone of 50 gives an adapting luminance of about 31.83.
      float adaptingLum = (float)(ColorMath.calculateAdjustedImageTone() * 63.66197723675813 / 100.0);
      float[][] matrix = ColorMath.matrix;
      float rn = whitePoint[0];
      float gn = whitePoint[1];
      float bn = whitePoint[2];
      float rgbWR = matrix[0][0] * rn + matrix[0][1] * gn + matrix[0][2] * bn;
      float rgbWG = matrix[1][0] * rn + matrix[1][1] * gn + matrix[1][2] * bn;
      float rgbWB = matrix[2][0] * rn + matrix[2][1] * gn + matrix[2][2] * bn;
      // The condition compares two constants and is always true, so surround is always 0.69.
      float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
      // Degree of adaptation D = 1 − exp((−La − 42)/92)/3.6, clamped to [0, 1] below; for La ≈
      // 31.83 the exponential is about 0.448, so D ≈ 0.876.
      float degree = (1.0F - (float)Math.exp((-adaptingLum - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
      if ((double)degree > 1.0) {
         degree = 1.0F;
      } else if ((double)degree < 0.0) {
         degree = 0.0F;
      }

      // Per-channel factor that blends full discounting of the white (100 over its response) with
      // none, weighted by D.
      float rSC = 100.0F / rgbWR * degree + 1.0F - degree;
      float gSC = 100.0F / rgbWG * degree + 1.0F - degree;
      float bSC = 100.0F / rgbWB * degree + 1.0F - degree;
      float[] adaptedRgb = new float[]{rSC, gSC, bSC};
      // With La ≈ 31.83, k = 1/160.15 ≈ 0.0062, so k⁴ is tiny and the cube-root term below
      // dominates.
      float k = 1.0F / (5.0F * adaptingLum + 1.0F);
      float k4 = k * k * k * k;
      float k4F = 1.0F - k4;
      // For La ≈ 31.83 this is about 0.1 · ∛159.15 ≈ 0.54.
      float luminanceAdaptation = 0.1F * k4F * k4F * (float)Math.cbrt(adaptingLum * 5.0) + k4 * adaptingLum;
      // calculateAdjustedImageTone is called a second time and divided by the white point's second
      // component; the ratio feeds both the exponent and the induction factor.
      float backgroundRatio = ColorMath.calculateAdjustedImageTone() / whitePoint[1];
      float exponent = (float)Math.sqrt(backgroundRatio) + 1.48F;
      float inductionFactor = 0.725F / (float)Math.pow(backgroundRatio, 0.2);
      float[] rgbAFactors = new float[]{
         (float)Math.pow(adaptedRgb[0] * luminanceAdaptation * rgbWR / 100.0, 0.42),
         (float)Math.pow(adaptedRgb[1] * luminanceAdaptation * rgbWG / 100.0, 0.42),
         (float)Math.pow(adaptedRgb[2] * luminanceAdaptation * rgbWB / 100.0, 0.42)
      };
      // Compression x·400/(x + 27.13) keeps each response between 0 and 400 for non-negative
      // input.
      float[] rgbA = new float[]{
         rgbAFactors[0] * 400.0F / (rgbAFactors[0] + 27.13F),
         rgbAFactors[1] * 400.0F / (rgbAFactors[1] + 27.13F),
         400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)
      };
      float weightedRg = rgbA[0] * 2.0F + rgbA[1];
      // Achromatic response of the white: 2R + G + 0.05B, scaled by the induction factor.
      float referenceWhite = (rgbA[2] * 0.05F + weightedRg) * inductionFactor;
      // Arguments fill fields in declaration order. adaptingLuminance receives the background
      // ratio, saturation the white's achromatic response, brightness and chroma both the
      // induction factor, hue the surround value and lightness 1. achromaticResponse receives the
      // luminance adaptation, nonlinearity its fourth root and lightnessFactor the exponent.
      DEFAULT = new ViewingParams(
         backgroundRatio,
         referenceWhite,
         inductionFactor,
         inductionFactor,
         surround,
         1.0F,
         adaptedRgb,
         luminanceAdaptation,
         (float)Math.pow(luminanceAdaptation, 0.25),
         exponent
      );
   }

   public ViewingParams(
      float adaptingLuminance,
      float saturation,
      float brightness,
      float chroma,
      float hue,
      float lightness,
      float[] adaptedRgb,
      float achromaticResponse,
      float nonlinearity,
      float lightnessFactor
   ) {
      this.adaptingLuminance = adaptingLuminance;
      this.saturation = saturation;
      this.brightness = brightness;
      this.chroma = chroma;
      this.hue = hue;
      this.lightness = lightness;
      this.adaptedRgb = adaptedRgb;
      this.achromaticResponse = achromaticResponse;
      this.nonlinearity = nonlinearity;
      this.lightnessFactor = lightnessFactor;
   }
}
