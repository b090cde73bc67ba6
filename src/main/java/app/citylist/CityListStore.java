package app.citylist;

/** The repository of cached district weather. */
public final class CityListStore {
}
