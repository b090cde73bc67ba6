/*
 * Immutable pair of a level string and an index string, with value-based equals, hashCode and
 * toString.
 */
package weather;

import codegen.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class DailyWeatherGridItem {
  public final String level;
  public final String index;

  public DailyWeatherGridItem(String level, String index) {
    // level must be non-null; index is not checked in the constructor.
    Intrinsics.checkNotNullParameter(level, "level");
    this.level = level;
    this.index = index;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DailyWeatherGridItem)) {
      return false;
    }
    DailyWeatherGridItem dailyWeatherGridItem = (DailyWeatherGridItem) other;
    return Intrinsics.areEqual(this.level, dailyWeatherGridItem.level) && Intrinsics.areEqual(this.index, dailyWeatherGridItem.index);
  }

  @Override
  public final int hashCode() {
    // For example, level "a" (hash 97) and index "b" (hash 98) give 97 * 31 + 98 = 3105.
    return this.index.hashCode() + (this.level.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return DataClassHelpers.finishWithString(new StringBuilder("DailyWeatherGridItem(level=").append(this.level).append(", index="), this.index, ')');
  }
}
