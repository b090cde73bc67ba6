/*
 * Value holder for one tab's labels (day of week, date and interval text), compared field by
 * field.
 */
package weather;

import codegen.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class TabData {
  public final String dayOfWeek;
  public final String date;
  public final String interval;

  public TabData(String dayOfWeek, String date, String interval) {
    // No field is checked for null. equals copes with nulls through areEqual, but hashCode calls
    // dayOfWeek.hashCode() and interval.hashCode() directly, so those two must be non-null before
    // hashing.
    this.dayOfWeek = dayOfWeek;
    this.date = date;
    this.interval = interval;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TabData)) {
      return false;
    }
    TabData tabData = (TabData) other;
    return Intrinsics.areEqual(this.dayOfWeek, tabData.dayOfWeek) && Intrinsics.areEqual(this.date, tabData.date) && Intrinsics.areEqual(this.interval, tabData.interval);
  }

  @Override
  public final int hashCode() {
    return this.interval.hashCode() + DataClassHelpers.hashAfter(this.date, this.dayOfWeek.hashCode() * 31, 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("TabData(dayOfWeek=");
    sb.append(this.dayOfWeek);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(", interval=");
    // finishWithString adds the interval and the closing ')', giving TabData(dayOfWeek=…, date=…,
    // interval=…).
    return DataClassHelpers.finishWithString(sb, this.interval, ')');
  }
}
