/*
 * Groups one day's weather, its list of indicators and optional index info into one value, with
 * field-wise equals, hashCode and toString.
 */
package weather;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DailyWeatherPageInfo {
  public final DailyWeatherInfo weather;
  public final ArrayList indicators;
  public final DailyWeatherIndexInfo indexInfo;

  public DailyWeatherPageInfo(DailyWeatherInfo weather, ArrayList indicators, DailyWeatherIndexInfo indexInfo) {
    // No argument is checked. weather and indicators must be non-null because equals and hashCode
    // call methods on them directly, while indexInfo may be null.
    this.weather = weather;
    this.indicators = indicators;
    this.indexInfo = indexInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DailyWeatherPageInfo)) {
      return false;
    }
    DailyWeatherPageInfo dailyWeatherPageInfo = (DailyWeatherPageInfo) other;
    return this.weather.equals(dailyWeatherPageInfo.weather) && this.indicators.equals(dailyWeatherPageInfo.indicators) && Intrinsics.areEqual(this.indexInfo, dailyWeatherPageInfo.indexInfo);
  }

  @Override
  public final int hashCode() {
    // hash = (indicators.hashCode() + weather.hashCode() * 31) * 31 + hash(indexInfo), where a
    // null indexInfo adds 0.
    int hash = (this.indicators.hashCode() + (this.weather.hashCode() * 31)) * 31;
    DailyWeatherIndexInfo dailyWeatherIndexInfo = this.indexInfo;
    return hash + (dailyWeatherIndexInfo == null ? 0 : dailyWeatherIndexInfo.hashCode());
  }

  @Override
  public final String toString() {
    return "DailyWeatherPageInfo(weather=" + this.weather + ", indicators=" + this.indicators + ", indexInfo=" + this.indexInfo + ')';
  }
}
