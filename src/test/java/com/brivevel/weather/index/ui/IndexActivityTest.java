/*
 * Feeds IndexActivity a cached list of day groups and checks how its view model names the day tabs
 * and how the first day's page splits its items into a highlighted card and a list. Each group is
 * dated today plus an offset and holds a comfort item followed by a car-washing item.
 */
package com.brivevel.weather.index.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.home.GridItem;
import app.index.model.IndexCardState;
import app.index.model.IndexGroup;
import app.index.pages.DayIndexFragment;
import app.location.AppUtils;
import app.location.WeatherUtils;

import com.brivevel.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
   /**
    * Returns the current time moved by offset days, so 0 is today and 2 is the day after tomorrow.
    */
   private static Calendar day(int offset) {
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DAY_OF_YEAR, offset);
      return calendar;
   }

   private static IndexGroup group(int offset, String comfortLevel) {
      ArrayList<GridItem> items = new ArrayList<>();
      items.add(new GridItem(comfortLevel, 0x7f0700a1, R.string.comfort, "注意增减衣物"));
      items.add(new GridItem("适宜", 0x7f07009b, R.string.car_washing, "适宜洗车"));
      return new IndexGroup(WeatherUtils.dayFormat.format(day(offset).getTime()), items);
   }

   private static IndexActivity open(IndexGroup... groups) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
            .putExtra("key_index_title", R.string.comfort)
            .putExtra("key_index_data", AppUtils.putObjectToCache(new ArrayList<>(Arrays.asList(groups))));
      IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
      // Runs the tasks queued on the main looper during setup so the view model values are filled
      // before a test reads them.
      shadowOf(Looper.getMainLooper()).idle();
      return activity;
   }

   @Test
   public void theTitleIsTheIndexAndOnlyTheDayDatedTomorrowIsCalledTomorrow() {
      IndexActivity activity = open(group(0, "舒适"), group(2, "较舒适"));
      assertEquals("舒适度", activity.getTitle().toString());
      // With days 0 and 2 the second tab falls back to %ta, the short weekday name of that date in
      // the default locale; only a one-day offset earns 明天, as the next check shows.
      assertEquals(Arrays.asList("今天", String.format("%ta", day(2))), activity.getViewModel().pages.getValue());

      assertEquals(Arrays.asList("今天", "明天"), open(group(0, "舒适"), group(1, "舒适")).getViewModel().pages.getValue());
   }

   @Test
   public void aDayPageShowsItsIndexInTheColoursOfItsLevelOverTheOtherIndices() {
      IndexActivity activity = open(group(0, "较不舒适"));
      DayIndexFragment page = (DayIndexFragment) activity.getSupportFragmentManager().getFragments().get(0);

      IndexCardState card = (IndexCardState) page.getPageViewModel().cardState.getValue();
      assertEquals(0x7f050054, card.backgroundColorRes);
      assertEquals(0x7f050051, card.textColorRes);
      assertEquals(R.string.comfort_knowledge, card.knowledgeRes);
      // The comfort item becomes the card, so the first item left in the list is the car-washing
      // one that group adds second.
      assertEquals("适宜洗车", ((GridItem) ((List) page.getPageViewModel().cardItems.getValue()).get(0)).content);
   }
}
