package app.model;

/**
 * One row of the realtime page: detail rows are (0, value, label, ""), pollutant rows are
 * (level colour, name, description, reading).
 */
public final class DetailItem {
    public final int levelRes;
    public final String title;
    public final String subtitle;
    public final String value;

    public DetailItem(int levelRes, String title, String subtitle, String value) {
        this.levelRes = levelRes;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }
}
