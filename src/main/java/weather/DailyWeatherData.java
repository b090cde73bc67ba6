/*
 * Immutable value holder for an area's weather list and the index of the selected entry; equals,
 * hashCode and toString cover all three fields in declaration order.
 */
package weather;

import com.brivevel.weather.bean.DistrictInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DailyWeatherData {
  public final int selectedIndex;
  public final DistrictInfo district;
  public final List weatherList;

  public DailyWeatherData(int selectedIndex, DistrictInfo district, List weatherList) {
    // Only weatherList is required; district may be null and is compared with the null-aware
    // areEqual.
    Intrinsics.checkNotNullParameter(weatherList, "weatherList");
    this.selectedIndex = selectedIndex;
    this.district = district;
    this.weatherList = weatherList;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DailyWeatherData)) {
      return false;
    }
    DailyWeatherData dailyWeatherData = (DailyWeatherData) other;
    return this.selectedIndex == dailyWeatherData.selectedIndex && Intrinsics.areEqual(this.district, dailyWeatherData.district) && Intrinsics.areEqual(this.weatherList, dailyWeatherData.weatherList);
  }

  @Override
  public final int hashCode() {
    int hash = Integer.hashCode(this.selectedIndex) * 31;
    DistrictInfo districtInfo = this.district;
    // Uses the usual 31 multiplier: (hash(selectedIndex) * 31 + hash(district)) * 31 +
    // hash(weatherList). A null district counts as 0.
    return this.weatherList.hashCode() + ((hash + (districtInfo == null ? 0 : districtInfo.hashCode())) * 31);
  }

  @Override
  public final String toString() {
    return "DailyWeatherData(selectedIndex=" + this.selectedIndex + ", district=" + this.district + ", weatherList=" + this.weatherList + ')';
  }
}
