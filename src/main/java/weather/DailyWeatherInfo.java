/*
 * Immutable description of one day's weather: a temperature range text, a weather text and an int
 * drawable, with value-based equals, hashCode and toString.
 */
package weather;

import codegen.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class DailyWeatherInfo {
  public final String temperatureRange;
  public final String weather;
  public final int drawable;

  public DailyWeatherInfo(int drawable, String temperatureRange, String weather) {
    // Both strings must be non-null. The constructor takes drawable first, which is not the order
    // the fields are declared in.
    Intrinsics.checkNotNullParameter(temperatureRange, "temperatureRange");
    Intrinsics.checkNotNullParameter(weather, "weather");
    this.temperatureRange = temperatureRange;
    this.weather = weather;
    this.drawable = drawable;
  }

  @Override
  public final boolean equals(Object other) {
    // The same object returns true at once; otherwise the type and all three fields must match.
    if (this != other) {
      if (!(other instanceof DailyWeatherInfo)) {
        return false;
      }
      DailyWeatherInfo dailyWeatherInfo = (DailyWeatherInfo) other;
      if (!Intrinsics.areEqual(this.temperatureRange, dailyWeatherInfo.temperatureRange) || !Intrinsics.areEqual(this.weather, dailyWeatherInfo.weather) || this.drawable != dailyWeatherInfo.drawable) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // weather is folded into temperatureRange.hashCode() * 31 by hashAfter, and drawable's hash is
    // added last without another multiplier.
    return Integer.hashCode(this.drawable) + DataClassHelpers.hashAfter(this.weather, this.temperatureRange.hashCode() * 31, 31);
  }

  @Override
  public final String toString() {
    return DataClassHelpers.finishWithInt(new StringBuilder("DailyWeatherInfo(temperatureRange=").append(this.temperatureRange).append(", weather=").append(this.weather).append(", drawable="), this.drawable, ')');
  }
}
