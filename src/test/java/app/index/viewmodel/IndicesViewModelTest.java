/*
 * Builds two days of forecast, a fixed past date and today formatted as yyyyMMdd, with ten life
 * indices filled in on today only. It then checks how IndicesViewModel.selectDay finds today and
 * fills its LiveData. The same data is used with the default setting and with collapsible off,
 * which tells the two display modes apart.
 */
package app.index.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivevel.weather.bean.DailyWeather;
import com.brivevel.weather.bean.IndexContent;
import com.brivevel.weather.bean.LifeIndexes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Today's life indices: folded to 8 tiles on the home card, all of them on the indices page. */
@RunWith(RobolectricTestRunner.class)
public class IndicesViewModelTest {
    /**
     * Each index gets the title as its title and the title plus a full stop as its description, so
     * the tests need not spell out texts.
     */
    private static IndexContent index(String title) {
        IndexContent content = new IndexContent();
        content.title = title;
        content.desc = title + "。";
        return content;
    }

    private static List<DailyWeather> days() {
        LifeIndexes indexes = new LifeIndexes();
        indexes.clothes = index("较冷");
        indexes.date = index("适宜");
        indexes.fishing = index("较适宜");
        indexes.makeup = index("保湿");
        indexes.shopping = index("适宜");
        indexes.washCar = index("较适宜");
        indexes.travel = index("适宜");
        indexes.boating = index("较适宜");
        indexes.hairdressing = index("适宜");
        indexes.sports = index("较适宜");
        DailyWeather yesterday = new DailyWeather();
        // A date that can never be today: it sits at position 0 and has to be skipped.
        yesterday.daytime = "20000101";
        DailyWeather today = new DailyWeather();
        // Formatting the current date in the same pattern is what lets selectDay match this entry.
        today.daytime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        today.index = indexes;
        return Arrays.asList(yesterday, today);
    }

    @Test
    public void theHomeCardFoldsAndTheIndicesPageShowsAll() {
        IndicesViewModel home = new IndicesViewModel(RuntimeEnvironment.getApplication());
        assertTrue(home.selectDay(days()));
        // Ten indices are present but the default model keeps 8. showAllFlag is true in this
        // folded case and false in the unfolded one below.
        assertEquals(8, ((List) home.indexItems.getValue()).size());
        assertTrue((Boolean) home.showAllFlag.getValue());
        // selectedPosition is today's index in the list, 1, just after the past day.
        assertEquals(1, home.selectedPosition);
        assertFalse(((String) home.lunarText.getValue()).isEmpty());

        IndicesViewModel page = new IndicesViewModel(RuntimeEnvironment.getApplication());
        page.collapsible = false;
        assertTrue(page.selectDay(days()));
        assertEquals(10, ((List) page.indexItems.getValue()).size());
        assertFalse((Boolean) page.showAllFlag.getValue());
    }

    @Test
    public void withoutTodayNothingIsSelected() {
        IndicesViewModel model = new IndicesViewModel(RuntimeEnvironment.getApplication());
        // Only the past day is passed, so nothing matches today: selectDay returns false, the
        // position stays -1 and the list is set to an empty one rather than left null.
        assertFalse(model.selectDay(Collections.singletonList(days().get(0))));
        assertEquals(-1, model.selectedPosition);
        assertTrue(((List) model.indexItems.getValue()).isEmpty());
    }
}
