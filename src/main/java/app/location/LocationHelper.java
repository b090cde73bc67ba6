/*
 * Finds the device's location and turns it into DistrictInfo values for a LocationCallback. locate
 * checks permissions and orders the enabled providers. For each provider it either reuses a recent
 * cached fix or asks for a fresh one, through AnnotationValueConsumer on newer releases or
 * SingleLocationListener on older ones. All these paths share one AtomicBoolean, so only the first
 * fix reaches reverseGeocode. reverseGeocode queries Geocoder, reports one district per address
 * line and stores locate_time, which locate reads back to decide whether cached fixes may be used.
 * getEmptyHintRes picks the hint shown while no data is available.
 */
package app.location;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.SystemClock;

import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import app.raldatra.ObjectFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import state.AppState;
import androidx.core.content.ContextCompat;

public abstract class LocationHelper {
    /**
     * Executor for getCurrentLocation callbacks, built by ObjectFactory(4) on first use and cast
     * to ExecutorService in locate.
     */
    public static final Lazy executorLazy = LazyKt.lazy(new ObjectFactory(4));

    /**
     * Checks in a fixed order: missing permission, then no network, then located. A permission
     * problem therefore hides every other hint.
     */
    public static final int getEmptyHintRes(boolean located) {
        // Needs AppState's application to be set to a WeatherApplication; otherwise the cast or
        // the null check throws.
        WeatherApplication app = (WeatherApplication) AppState.INSTANCE.application;
        Intrinsics.checkNotNull(app);
        if (!AppUtils.hasLocationPermission(app)) {
            return R.string.empty_no_location_permission;
        }
        if (!AppUtils.isNetworkConnected(app)) {
            return R.string.empty_no_network_hint;
        }
        if (located) {
            return R.string.no_weather_data;
        }
        // Picks one of two locating texts by the parity of the uptime in milliseconds, so repeated
        // calls can show either one.
        return SystemClock.uptimeMillis() % 2 == 0L ? R.string.locating : R.string.locating2;
    }

    public static final void locate(Application context, LocationCallback locationCallback) {
        LocationManager locationManager;
        Intrinsics.checkNotNullParameter(context, "context");
        // Fails only when neither fine nor coarse location is granted; either one is enough to
        // continue.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationCallback.onLocationFailed();
            return;
        }
        try {
            // location is the name of the location system service; a missing or unexpected service
            // is reported as failure.
            Object systemService = context.getSystemService("location");
            if (systemService instanceof LocationManager) {
                locationManager = (LocationManager) systemService;
            } else {
                locationManager = null;
            }
            if (locationManager == null) {
                locationCallback.onLocationFailed();
                return;
            }
            // Only enabled providers are listed.
            List<String> providers = locationManager.getProviders(true);
            int indexOf = providers.indexOf("network");
            boolean stale = false;
            // Prefer the network provider first and GPS second.
            if (indexOf > -1 && indexOf != 0) {
                Collections.swap(providers, indexOf, 0);
            }
            int indexOf2 = providers.indexOf("gps");
            // After the network swap, gps moves to index 1: [gps, passive, network] becomes
            // [network, passive, gps] and then [network, gps, passive]. With network absent, a gps
            // at index 0 is also moved to index 1.
            if (indexOf2 > -1 && indexOf2 != 1 && providers.size() > 1) {
                Collections.swap(providers, indexOf2, 1);
            }
            // No enabled provider means nothing can report, so failure is sent at once.
            if (providers.isEmpty()) {
                locationCallback.onLocationFailed();
                return;
            }
            // Shared by every provider's request and callback; the first compareAndSet to succeed
            // claims it, and only that fix is geocoded.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            // Cached fixes are skipped entirely when the last successful geocode was more than
            // 300000 ms (five minutes) ago.
            if (System.currentTimeMillis() - DistrictCache.mmkv().decodeLong("locate_time") > 300000L) {
                stale = true;
            }
            for (String str : providers) {
                // Stops once the flag is set. On this thread that happens through a cached fix;
                // otherwise it races with callbacks arriving on the executor.
                if (atomicBoolean.get()) {
                    return;
                }
                Location lastKnownLocation;
                if (stale) {
                    lastKnownLocation = null;
                } else {
                    lastKnownLocation = locationManager.getLastKnownLocation(str);
                }
                // Below API 33 a cached fix is used whatever its age; from 33 on it must be
                // younger than five minutes.
                if (lastKnownLocation != null && (Build.VERSION.SDK_INT < 33 || lastKnownLocation.getElapsedRealtimeAgeMillis() < 300000L)) {
                    if (atomicBoolean.compareAndSet(false, true)) {
                        reverseGeocode(context, lastKnownLocation, locationCallback);
                    }
                } else if (Build.VERSION.SDK_INT >= 30) {
                    CancellationSignal cancellationSignal = new CancellationSignal();
                    Object value = executorLazy.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                    ExecutorService executorService = (ExecutorService) value;
                    locationManager.getCurrentLocation(str, cancellationSignal, executorService, new AnnotationValueConsumer(atomicBoolean, context, locationCallback, 0));
                } else {
                    // Older releases request a single update; with a null Looper its callbacks run
                    // on the calling thread's looper.
                    locationManager.requestSingleUpdate(str, new SingleLocationListener(atomicBoolean, context, locationCallback), (Looper) null);
                }
            }
        } catch (Throwable th) {
            // Any exception while setting up reports failure; fixes already handed to
            // reverseGeocode are not undone.
            locationCallback.onLocationFailed();
        }
    }

    public static final void reverseGeocode(Application application, Location location, LocationCallback locationCallback) {
        try {
            Locale locale = Locale.getDefault();
            Geocoder geocoder = new Geocoder(application, locale);
            // Blocking lookup of at most one address; an IOException on network or I/O problems
            // ends in the catch below.
            List<Address> arrayList = geocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            // Fallback name for an address with no usable part, and for both fields when no
            // address comes back.
            String string = application.getString(R.string.unknown);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            if (arrayList != null && !arrayList.isEmpty()) {
                Iterator<Address> it = arrayList.iterator();
                while (it.hasNext()) {
                    Address address = it.next();
                    String adminArea = address.getAdminArea();
                    String subAdminArea = address.getSubAdminArea();
                    String thoroughfare = address.getThoroughfare();
                    String subThoroughfare = address.getSubThoroughfare();
                    String locality = address.getLocality();
                    String subLocality = address.getSubLocality();
                    String featureName = address.getFeatureName();
                    // Without a feature name, the name falls back to the joined sub-admin area,
                    // thoroughfare and sub-thoroughfare if any of them is non-empty. After that
                    // come sub-locality, locality, admin area and finally the unknown text. For
                    // example, thoroughfare "Main St" and sub-thoroughfare "12" give "Main St12",
                    // since parts are joined without separators.
                    if (featureName == null || featureName.length() == 0) {
                        if (subAdminArea != null && subAdminArea.length() != 0
                                || thoroughfare != null && thoroughfare.length() != 0
                                || subThoroughfare != null && subThoroughfare.length() != 0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(subAdminArea == null ? "" : subAdminArea);
                            sb.append(thoroughfare == null ? "" : thoroughfare);
                            sb.append(subThoroughfare == null ? "" : subThoroughfare);
                            featureName = sb.toString();
                        } else if (subLocality != null && subLocality.length() != 0) {
                            featureName = subLocality;
                        } else if (locality != null && locality.length() != 0) {
                            featureName = locality;
                        } else if (adminArea != null && adminArea.length() != 0) {
                            featureName = adminArea;
                        } else {
                            featureName = string;
                        }
                    }
                    // An address with no lines (maximum index -1) produces no district, though
                    // locate_time is still written below.
                    int maxAddressLineIndex = address.getMaxAddressLineIndex();
                    if (maxAddressLineIndex < 0) {
                        continue;
                    } else {
                        int i2 = 0;
                        // Reports one district per address line, from index 0 up to and including
                        // the maximum; all of them share the same name and coordinates.
                        while (true) {
                            String addressLine = address.getAddressLine(i2);
                            CharSequence charSequence = addressLine;
                            // An empty or missing line is rebuilt from the address parts; if all
                            // of them are empty, the feature name stands in.
                            if (charSequence == null || addressLine.length() == 0) {
                                StringBuilder sb2 = new StringBuilder();
                                charSequence = sb2;
                                // The admin area is left out when it repeats the locality.
                                String areaPrefix;
                                if (!Intrinsics.areEqual(adminArea, locality)) {
                                    areaPrefix = adminArea;
                                } else {
                                    areaPrefix = null;
                                }
                                sb2.append(areaPrefix != null ? areaPrefix : "");
                                sb2.append(locality == null ? "" : locality);
                                sb2.append(subLocality == null ? "" : subLocality);
                                sb2.append(subAdminArea == null ? "" : subAdminArea);
                                sb2.append(thoroughfare == null ? "" : thoroughfare);
                                sb2.append(subThoroughfare == null ? "" : subThoroughfare);
                                if (sb2.length() <= 0) {
                                    charSequence = null;
                                }
                                if (charSequence == null) {
                                    charSequence = featureName;
                                }
                            }
                            // Coordinates are kept as decimal strings, which toAndroidLocation
                            // parses back.
                            com.brivevel.weather.bean.Location location2 = new com.brivevel.weather.bean.Location(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                            location2.provider = location.getProvider();
                            locationCallback.onLocationFound(new DistrictInfo(featureName, charSequence, location2, true));
                            if (i2 == maxAddressLineIndex) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
            } else {
                // With no address, a single district named with the unknown text is reported at
                // the raw coordinates.
                com.brivevel.weather.bean.Location location3 = new com.brivevel.weather.bean.Location(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                location3.provider = location.getProvider();
                locationCallback.onLocationFound(new DistrictInfo(string, string, location3, true));
            }
            // Written only after the callbacks have run without error; it starts the five-minute
            // window in which locate may reuse cached fixes.
            DistrictCache.mmkv().encode("locate_time", System.currentTimeMillis());
        } catch (Throwable th) {
            // A Geocoder error (also on the executor or looper paths, outside locate's try) ends the locate as failed.
            locationCallback.onLocationFailed();
        }
    }

    /**
     * Copies the provider and the parsed latitude and longitude into a new platform Location;
     * other fields keep their defaults, and a non-numeric string throws NumberFormatException.
     */
    public static final Location toAndroidLocation(com.brivevel.weather.bean.Location location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        Location location2 = new Location(location.provider);
        String lat = location.lat;
        Intrinsics.checkNotNullExpressionValue(lat, "lat");
        location2.setLatitude(Double.parseDouble(lat));
        String lng = location.lng;
        Intrinsics.checkNotNullExpressionValue(lng, "lng");
        location2.setLongitude(Double.parseDouble(lng));
        return location2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
