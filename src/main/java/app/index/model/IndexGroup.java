/*
 * Pairs a day's date string with its list of life-index items. Both are kept as given, and items
 * is an untyped ArrayList whose elements callers cast.
 */
package app.index.model;

import java.util.ArrayList;

/**
 * One day's life indices: the day as served (yyyyMMdd) and its items (app.home.GridItem), as built
 * by WeatherUtils.addLifeIndexes. The index pages show one group per tab.
 */
public final class IndexGroup {
    public final String date;
    public final ArrayList items;

    public IndexGroup(String date, ArrayList items) {
        this.date = date;
        this.items = items;
    }
}
