/*
 * Immutable record of one day's date, almanac text, era label and list of indices. The two advice
 * lists are not constructor parameters: both fields start out as the same empty list. hashCode and
 * toString also account for a dress index fixed at null and a showMore flag fixed at false, so
 * they stay consistent with the six stored fields that equals compares.
 */
package weather;

import codegen.DataClassHelpers;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DailyWeatherIndexInfo {
  public final String date;
  public final String almanac;
  public final String chineseEra;
  public final List indices;
  public final List betterDoList;
  public final List betterNotDoList;

  public DailyWeatherIndexInfo(String date, String almanac, String chineseEra, ArrayList indices) {
    // The empty list is fetched before the checks; a null date, almanac or chineseEra still throws
    // on the following lines.
    List emptyList = CollectionsKt.emptyList();
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(almanac, "almanac");
    Intrinsics.checkNotNullParameter(chineseEra, "chineseEra");
    this.date = date;
    this.almanac = almanac;
    this.chineseEra = chineseEra;
    this.indices = indices;
    this.betterDoList = emptyList;
    // betterNotDoList is taken from betterDoList, so both fields refer to one list object.
    this.betterNotDoList = this.betterDoList;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DailyWeatherIndexInfo)) {
      return false;
    }
    DailyWeatherIndexInfo dailyWeatherIndexInfo = (DailyWeatherIndexInfo) other;
    // Every field is compared with a direct equals call, so each stored field must be non-null.
    return this.date.equals(dailyWeatherIndexInfo.date) && this.almanac.equals(dailyWeatherIndexInfo.almanac) && this.chineseEra.equals(dailyWeatherIndexInfo.chineseEra) && this.indices.equals(dailyWeatherIndexInfo.indices) && this.betterDoList.equals(dailyWeatherIndexInfo.betterDoList) && this.betterNotDoList.equals(dailyWeatherIndexInfo.betterNotDoList);
  }

  @Override
  public final int hashCode() {
    int hash = DataClassHelpers.hashAfter(this.chineseEra, DataClassHelpers.hashAfter(this.almanac, this.date.hashCode() * 31, 31), 31);
    hash = (this.indices.hashCode() + hash) * 31;
    hash = (this.betterDoList.hashCode() + hash) * 31;
    // 961 = 31 * 31: the always-null dress index adds nothing before the showMore flag
    hash = (this.betterNotDoList.hashCode() + hash) * 961;
    // Boolean.hashCode(false) is 1237, the term that stands for the showMore flag.
    return Boolean.hashCode(false) + hash;
  }

  @Override
  public final String toString() {
    return "DailyWeatherIndexInfo(date=" + this.date + ", almanac=" + this.almanac + ", chineseEra=" + this.chineseEra + ", indices=" + this.indices + ", betterDoList=" + this.betterDoList + ", betterNotDoList=" + this.betterNotDoList + ", dressIndex=null, showMore=false)";
  }
}
