package app.model;

import java.util.Objects;

/**
 * A saved district as the city management lists show it: whether it is the located one, its name,
 * and the text shown for it (the name, with the GPS mark for the located one). weather is the
 * current-weather line the list fills in once loaded; it takes no part in equality.
 */
public final class City {
    public final boolean isGps;
    public final String name;
    public final CharSequence text;
    public String weather;

    public City(boolean isGps, String name, CharSequence text) {
        this.isGps = isGps;
        this.name = name;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof City)) {
            return false;
        }
        City city = (City) other;
        return isGps == city.isGps && Objects.equals(name, city.name) && Objects.equals(text, city.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isGps, name, text);
    }

    @Override
    public String toString() {
        return "City(isGps=" + isGps + ", name=" + name + ", text=" + text + ")";
    }
}
