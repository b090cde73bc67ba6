/*
 * Receives single-update results on releases before API 30. It forwards a fix to
 * LocationHelper.reverseGeocode only if that fix wins the AtomicBoolean shared with the other
 * providers' requests from the same locate. A batched delivery is split into single fixes, so at
 * most one of them is geocoded. Status, flush and provider changes are ignored.
 */
package app.location;

import android.app.Application;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLocationListener implements LocationListener {
   public final AtomicBoolean locatedFlag;
   public final Application app;
   public final LocationCallback callback;

   public SingleLocationListener(AtomicBoolean locatedFlag, Application app, LocationCallback callback) {
      this.locatedFlag = locatedFlag;
      this.app = app;
      this.callback = callback;
   }

   @Override
   public final void onFlushComplete(int requestCode) {
   }

   /**
    * Each fix goes through the single-location overload; after the first wins the flag, the rest
    * do nothing.
    */
   @Override
   public final void onLocationChanged(List locations) {
      int size = locations.size();

      for(int index = 0; index < size; ++index) {
         this.onLocationChanged((Location)locations.get(index));
      }

   }

   @Override
   public final void onStatusChanged(String provider, int status, Bundle extras) {
   }

   @Override
   public final void onLocationChanged(Location location) {
      // A null fix throws here rather than being skipped.
      Intrinsics.checkNotNullParameter(location, "location");
      if (this.locatedFlag.compareAndSet(false, true)) {
         LocationHelper.reverseGeocode(this.app, location, this.callback);
      }

   }

   @Override
   public final void onProviderDisabled(String provider) {
   }

   @Override
   public final void onProviderEnabled(String provider) {
   }
}
