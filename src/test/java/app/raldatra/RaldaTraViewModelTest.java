/*
 * Checks two behaviours of RaldaTraViewModel. postCityUpdate posts a DistrictChangedEvent on the
 * default EventBus only when cityList holds at least one entry. withIcon marks a GPS city with an
 * ImageSpan. The test registers itself as a subscriber to collect what is posted.
 */
package app.raldatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;

import events.DistrictChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RaldaTraViewModelTest {
   private final List<DistrictChangedEvent> posted = new ArrayList<>();

   @Subscribe
   public void onEvent(DistrictChangedEvent event) {
      posted.add(event);
   }

   @Test
   public void aNonEmptyCityListAsksTheHomePagesToReload() {
      RaldaTraViewModel model = new RaldaTraViewModel(RuntimeEnvironment.getApplication());
      EventBus.getDefault().register(this);
      // Unregistering in finally removes this instance from the shared default bus even if a call
      // throws.
      try {
         // Three calls in turn: unset list, empty list, one city. Only the last posts, and its
         // event has reset set.
         model.postCityUpdate();
         model.cityList.setValue(Collections.emptyList());
         model.postCityUpdate();
         model.cityList.setValue(Collections.singletonList("西湖区"));
         model.postCityUpdate();
      } finally {
         EventBus.getDefault().unregister(this);
      }

      assertEquals(1, posted.size());
      assertTrue(posted.get(0).reset);
   }

   @Test
   public void theGpsCityCarriesTheMark() {
      RaldaTraViewModel model = new RaldaTraViewModel(RuntimeEnvironment.getApplication());

      CharSequence marked = model.withIcon("西湖区", true);
      assertEquals(1, ((Spanned) marked).getSpans(0, marked.length(), ImageSpan.class).length);
      // Without the GPS flag the text is just the plain name.
      assertEquals("西湖区", model.withIcon("西湖区", false).toString());
   }
}
