/*
 * Holds the life-index screen's state as Compose snapshot states and fills it from a list of daily
 * forecasts. selectDay must run first: it finds today's entry, publishes its date texts and life
 * indexes, and records the list and the chosen position. openIndexDetail later reads that record
 * to build one group per remaining day and open the detail page. Every state uses structural
 * equality, so writing a value equal to the current one is not treated as a change.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.index.model.IndexGroup;
import app.location.AppUtils;
import app.location.DateUtils;
import app.location.WeatherUtils;
import app.ui.common.WeatherContent;

import com.brivevel.weather.bean.DailyWeather;
import com.brivevel.weather.bean.LifeIndexes;
import com.brivevel.weather.index.ui.IndexActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class IndexViewModel extends AndroidViewModel {
    public final MutableState dateText;
    public final MutableState indexItems;
    public final MutableState lunarText;
    public final MutableState selectedItem;
    public final MutableState showAllFlag;
    public final MutableState solarText;
    public final MutableState suitableItems;

    /**
     * When true, selectDay publishes only the first 8 indexes if there are more than 8; it starts
     * true.
     */
    public boolean collapsible;
    /**
     * Index in dailyWeathers of the day chosen by selectDay; it stays -1 until a day with indexes
     * is chosen, and openIndexDetail does nothing while it is out of range.
     */
    public int selectedPosition;
    public final MutableState avoidItems;
    public List dailyWeathers;

    public IndexViewModel(Application application) {
        super(application);
        // One shared immutable empty list seeds the list states and dailyWeathers.
        List emptyWeatherList = Collections.emptyList();
        SnapshotMutationPolicy structuralEqualityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        indexItems = SnapshotStateKt.mutableStateOf(emptyWeatherList, structuralEqualityPolicy);
        selectedItem = SnapshotStateKt.mutableStateOf(null, structuralEqualityPolicy);
        avoidItems = SnapshotStateKt.mutableStateOf(emptyWeatherList, structuralEqualityPolicy);
        suitableItems = SnapshotStateKt.mutableStateOf(emptyWeatherList, structuralEqualityPolicy);
        showAllFlag = SnapshotStateKt.mutableStateOf(Boolean.TRUE, structuralEqualityPolicy);
        dateText = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        lunarText = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        solarText = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.collapsible = true;
        this.selectedPosition = -1;
        this.dailyWeathers = emptyWeatherList;
    }

    public void reset() {
    }

    /**
     * Builds one IndexGroup per day from the selected position to the end of dailyWeathers,
     * skipping days without indexes; e.g. position 2 in a 7-day list gives at most 5 groups,
     * handed to openDetailPage with 0 as its last argument.
     */
    public final void openIndexDetail(GridItem gridItem) {
        int selectedPosition = this.selectedPosition;
        // The bounds check covers the initial -1 and any position outside the current list.
        if (selectedPosition < 0 || selectedPosition >= this.dailyWeathers.size()) {
            return;
        }
        List arrayList = new ArrayList();
        int size1 = this.selectedPosition;
        int size2 = this.dailyWeathers.size();
        while (size1 < size2) {
            DailyWeather dailyWeather = (DailyWeather) this.dailyWeathers.get(size1);
            if (dailyWeather.index != null) {
                ArrayList arrayList2 = new ArrayList();
                WeatherUtils.addLifeIndexes(arrayList2, dailyWeather.index);
                // The group label prefers day and falls back to daytime, the same order selectDay
                // uses.
                String day = dailyWeather.day;
                if (day == null) {
                    day = dailyWeather.daytime;
                }
                arrayList.add(new IndexGroup(day, arrayList2));
            }
            size1++;
        }
        // When no day from the selected one onward has indexes, no page is opened.
        if (!arrayList.isEmpty()) {
            WeatherContent.openDetailPage(getApplication(), gridItem.subtitle, arrayList, 0);
        }
    }

    /**
     * Looks for today's entry by comparing today's yyyyMMdd string with both daytime and day
     * (null-safe via Objects.equals); returns true only when that entry yields at least one life
     * index. Example: if today is the third of seven entries, size ends at 2.
     */
    public final boolean selectDay(List list) {
        String str = "";
        try {
            String format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
            str = format;
        } catch (Exception ignored) {
        }
        Iterator it = list.iterator();
        int size = 0;
        while (true) {
            if (!it.hasNext()) {
                // Running off the end marks "not found" with -1, so a list without today returns
                // false and leaves position, list and texts unchanged.
                size = -1;
                break;
            }
            DailyWeather dailyWeather = (DailyWeather) it.next();
            String daytime = dailyWeather.daytime;
            if (!Objects.equals(daytime, str) && !Objects.equals(dailyWeather.day, str)) {
                size++;
            } else {
                break;
            }
        }
        if (size != -1) {
            DailyWeather dailyWeather2 = (DailyWeather) list.get(size);
            // The date texts are written even when the entry has no indexes; a parse failure only
            // skips them.
            try {
                String day = dailyWeather2.day;
                if (day == null) {
                    day = dailyWeather2.daytime;
                }
                if (day != null) {
                    Date parse = WeatherUtils.dayFormat.parse(day);
                    if (parse != null) {
                        this.dateText.setValue(DateUtils.dateTimeFormat.format(parse) + " " + AppUtils.getChineseWeekdayName(parse));
                        lunarText.setValue(DateUtils.getLunarMonthDay(parse));
                        solarText.setValue(AppUtils.getLunarDateText(parse));
                    }
                }
            } catch (Exception ignored2) {
            }
            LifeIndexes lifeIndexes = dailyWeather2.index;
            if (lifeIndexes != null) {
                ArrayList arrayList = new ArrayList();
                WeatherUtils.addLifeIndexes(arrayList, lifeIndexes);
                // Position and list are stored only when the entry has an index object, so
                // otherwise openIndexDetail keeps using the previous selection.
                this.selectedPosition = size;
                this.dailyWeathers = list;
                // Example: 12 indexes with collapsible true set the flag and publish subList(0,
                // 8), a view backed by arrayList; with 8 or fewer the flag is false and the whole
                // list is published.
                showAllFlag.setValue(collapsible && arrayList.size() > 8);
                List shownItems = arrayList;
                if (((Boolean) showAllFlag.getValue()).booleanValue()) {
                    shownItems = arrayList.subList(0, 8);
                }
                indexItems.setValue(shownItems);
                // Returns false when addLifeIndexes added nothing, even though position and list
                // were already updated.
                return !arrayList.isEmpty();
            }
        }
        return false;
    }
}
