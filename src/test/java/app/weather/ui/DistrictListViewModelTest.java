/*
 * Checks that updateDistricts reorders AppState's districts to follow the editor's City list and
 * that the new order is persisted. Three districts are saved; the list names two of them in a new
 * order plus one never saved, and only the two saved ones remain, in list order.
 */
package app.weather.ui;

import static org.junit.Assert.assertEquals;

import app.model.City;

import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import state.AppState;

/** The city editor's list becomes the saved districts' order (DistrictListViewModel.updateDistricts). */
@RunWith(RobolectricTestRunner.class)
public class DistrictListViewModelTest {
   @Test
   public void theEditedOrderIsSavedMatchingByNameAndASavedDistrictNoLongerListedIsDropped() {
      // AppState is one shared instance per process, so its list is cleared first to keep other
      // tests' districts out.
      AppState.INSTANCE.districts().clear();
      for (String name : List.of("天河区", "福田区", "西湖区")) {
         AppState.INSTANCE.districts().add(new DistrictInfo(name, "", new Location("113.36", "23.12")));
      }
      // 鄞州区 is in the edited list but was never saved, so nothing is added for it.
      new DistrictListViewModel().updateDistricts(new ArrayList<>(List.of(new City(false, "西湖区", "西湖区"),
            new City(false, "天河区", "天河区"), new City(false, "鄞州区", "鄞州区"))));

      assertEquals(List.of("西湖区", "天河区"), AppState.INSTANCE.districts().stream().map(d -> d.name).collect(Collectors.toList()));
      AppState.INSTANCE.districts().clear();
      // Read back as a new start reads it.
      new weather.ui.WeatherViewModel(RuntimeEnvironment.getApplication());
      // The WeatherViewModel built above refilled the cleared list from storage, so equal names
      // here show that the order was saved, not only held in memory.
      assertEquals(List.of("西湖区", "天河区"), AppState.INSTANCE.districts().stream().map(d -> d.name).collect(Collectors.toList()));
   }
}
