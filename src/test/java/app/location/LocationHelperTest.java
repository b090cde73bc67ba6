/*
 * Robolectric tests of the location flow that record every LocationCallback result in found and
 * failures. They cover the missing-permission path and reverse geocoding of a fix the geocoder
 * cannot name. They also cover AnnotationValueConsumer of kind 0 as a one-shot fix handler and the
 * error path of SingleLocationListener.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import com.brivevel.weather.bean.DistrictInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
   private final List<DistrictInfo> found = new ArrayList<>();
   private int failures;
   private final LocationCallback callback = new LocationCallback() {
      @Override
      public void onLocationFailed() {
         failures++;
      }

      @Override
      public void onLocationFound(DistrictInfo districtInfo) {
         found.add(districtInfo);
      }
   };
   private Application app;

   @Before
   public void setUp() {
      app = RuntimeEnvironment.getApplication();
      // MMKV has to be initialised before DistrictCache.mmkv() is read in the geocoding test.
      MMKV.initialize(app);
   }

   /**
    * Builds a fix from the network provider; the provider name is later checked to reach the
    * district.
    */
   private static Location fix(double lat, double lng) {
      Location location = new Location("network");
      location.setLatitude(lat);
      location.setLongitude(lng);
      return location;
   }

   @Test
   public void withoutLocationPermissionTheLocateFails() {
      // Robolectric grants no runtime permissions by default, so locate reports exactly one
      // failure and no district.
      LocationHelper.locate(app, callback);

      assertEquals(1, failures);
      assertTrue(found.isEmpty());
   }

   @Test
   public void aFixTheGeocoderCannotNameStaysAGpsDistrict() {
      // Robolectric's Geocoder returns no address, so the district keeps the fallback name and the
      // raw coordinates.
      LocationHelper.reverseGeocode(app, fix(31.23, 121.47), callback);

      assertEquals(1, found.size());
      DistrictInfo district = found.get(0);
      assertTrue(district.isGpsLocation);
      assertEquals("当前位置", district.name);
      // Coordinates are stored as plain decimal strings, 121.47 and 31.23, with longitude and
      // latitude kept apart.
      assertEquals("121.47", district.location.lng);
      assertEquals("31.23", district.location.lat);
      assertEquals("network", district.location.provider);
      // A reported fix also records a positive locate_time in the district cache.
      assertTrue(DistrictCache.mmkv().decodeLong("locate_time") > 0);
   }

   @Test
   public void aProviderWithoutFixLeavesTheLocateToTheOthers() {
      AtomicBoolean located = new AtomicBoolean(false);
      AnnotationValueConsumer consumer = new AnnotationValueConsumer(located, app, callback, 0);

      // A provider with no fix passes null; it is ignored and leaves the shared flag false, so
      // another provider may still answer.
      consumer.accept(null);
      assertFalse(located.get());
      // The first real fix sets the flag and reports one district without any failure.
      consumer.accept(fix(31.23, 121.47));

      assertTrue(located.get());
      assertEquals(1, found.size());
      assertEquals(0, failures);
   }

   @Test
   public void aGeocoderErrorOnTheListenerPathEndsTheLocateAsFailed() {
      // The Geocoder rejects a latitude out of range.
      new SingleLocationListener(new AtomicBoolean(false), app, callback).onLocationChanged(fix(100.0, 121.47));

      // The geocoder's exception is caught and turned into exactly one onLocationFailed call.
      assertEquals(1, failures);
      assertTrue(found.isEmpty());
   }
}
