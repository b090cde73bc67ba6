package app.location;

import android.content.Context;

import state.AppState;

/**
 * The user's choice about locating by itself: off when the user agrees to pick a district by hand, on again when
 * the permission is asked for (app/home/WeatherFragment). Kept in the app's "location" preferences.
 */
public final class LocationPreferences {
    private static final LocationPreferences INSTANCE = new LocationPreferences();

    private LocationPreferences() {
    }

    public static LocationPreferences getInstance() {
        return INSTANCE;
    }

    public void setAutoLocate(boolean autoLocate) {
        AppState.INSTANCE.application.getSharedPreferences("location", Context.MODE_PRIVATE).edit()
                .putBoolean("auto_locate", autoLocate).apply();
    }
}
