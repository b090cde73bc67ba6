/*
 * Base for a property that oscillates as a sine wave and keeps a phase for each view. computeValue
 * asks interpolator for three factors at the given position and advances phase by the time since
 * lastTime, scaled by the second factor. It stores the new phase in the map held by delta and
 * returns the third factor plus the sine of the phase times the first. Subclasses implement
 * update, and changed tells whether the last computation oscillated.
 */
package app.wave;

import a.a_2;
import W0.e_2;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class WaveKeyframe {
  public a_2 interpolator;
  public String propertyName;
  /**
   * Scratch buffer that the interpolator refills on each computeValue: [0] scales the sine, [1] is
   * cycles per second and [2] is the offset.
   */
  public float[] values;
  public boolean changed;
  public long lastTime;
  /**
   * Position within one cycle; it stays NaN until it is read from delta or defaulted to zero.
   */
  public float phase;

  public WaveKeyframe() {
    float[][] points = new float[10][3];
    values = new float[3];
    changed = false;
    phase = Float.NaN;
  }

  public abstract boolean update(float journeyPosition, long time, e_2 delta, View view);

  public void logNoPoints(int i) {
    System.err.println("Error no points added to " + propertyName);
  }

  @Override
  public final String toString() {
    String propertyName = this.propertyName;
    new DecimalFormat("##.##");
    return propertyName;
  }

  public final float computeValue(float articulation, long time, e_2 delta, View view) {
    a_2 morphInterpolator = interpolator;
    float[] morphFactors = values;
    morphInterpolator.A(articulation, morphFactors);
    float amplitude = morphFactors[1];

    // With a zero rate there is no oscillation, so only the offset is returned and phase is left
    // unchanged.
    if (amplitude == 0) {
      changed = false;
      return morphFactors[2];
    }

    // Start from the cached phase of this view, or zero if there is none
    if (Float.isNaN(phase)) {
      phase = delta.c(view, propertyName);
      if (Float.isNaN(phase)) {
        phase = 0f;
      }
    }
    // Advance by the elapsed nanoseconds times the rate, wrapped to one cycle
    double phaseChange = (time - lastTime) * 1E-9
        * amplitude;
    // Elapsed time is in nanoseconds: 250ms at rate 2 adds half a cycle, so a phase of 0.75
    // becomes 0.25.
    phase = (float) ((phaseChange + phase) % 1.0);

    String propertyName = this.propertyName;
    HashMap<View, HashMap<String, float[]>> viewComponents =
        (HashMap<View, HashMap<String, float[]>>) delta.b;
    float[] postSpringPhase = new float[1];
    postSpringPhase[0] = phase;
    // Records the new phase under view and propertyName in delta's map. It adds the inner map or
    // the entry when absent, and otherwise reuses the existing array.
    if (!viewComponents.containsKey(view)) {
      HashMap<String, float[]> properties = new HashMap<>();
      properties.put(propertyName, postSpringPhase);
      viewComponents.put(view, properties);
    } else {
      HashMap<String, float[]> properties = viewComponents.get(view);
      if (properties == null) properties = new HashMap<>();

      if (!properties.containsKey(propertyName)) {
        properties.put(propertyName, postSpringPhase);
        viewComponents.put(view, properties);
      } else {
        float[] springArray = properties.get(propertyName);
        if (springArray == null) springArray = new float[]{};
        // An empty stored array is grown to one slot so that index 0 can be written.
        if (springArray.length <= 0) { springArray = Arrays.copyOf(springArray, 1); }
        springArray[0] = postSpringPhase[0];
        properties.put(propertyName, springArray);
      }
    }
    lastTime = time;

    // The phase is scaled by 2π: phase 0.25 with [0]=3 and [2]=10 gives 10 + 3 = 13.
    float value = morphFactors[2] + (float) Math.sin(phase * 6.2831855f) * morphFactors[0];
    changed = !(morphFactors[0] == 0 && amplitude == 0);
    return value;
  }
}
