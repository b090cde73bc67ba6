/*
 * An eager singleton built when the class loads: its fields are public and mutable, except
 * districts, which is reached only through districts() and is handed out as the live deque.
 */
package state;

import android.app.Application;

import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.GdDistrict;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The process's shared state: the application, the saved districts (first = first home page), and the district
 * tree read from the assets with its per-province cache.
 */
public final class AppState {
   public static final AppState INSTANCE = new AppState();

   /** The same instance under the name the Kotlin callers use. */
   public static final AppState instance = INSTANCE;

   /** Set by WeatherApplication.attachBaseContext. */
   public Application application;

   /** Provinces (with their cities and districts) once loaded; starts empty. */
   public List<GdDistrict> districtList = new ArrayList<>();

   /** Children of a district by its name, sorted, as the picker drills down. */
   public final ConcurrentHashMap<String, List<GdDistrict>> districtCache = new ConcurrentHashMap<>();

   /**
    * ConcurrentLinkedDeque allows adds and removes at both ends from any thread without locks, but
    * size() walks the whole deque.
    */
   private final ConcurrentLinkedDeque<DistrictInfo> districts = new ConcurrentLinkedDeque<>();

   /**
    * The private constructor makes INSTANCE the only AppState.
    */
   private AppState() {
   }

   public ConcurrentLinkedDeque<DistrictInfo> districts() {
      // Returns the deque itself, so callers change the shared list directly.
      return this.districts;
   }
}
