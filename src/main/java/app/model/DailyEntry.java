package app.model;

/** One row of the home page's hourly, three-day and 15-day lists. */
public final class DailyEntry {
    /** The day the row stands for; a three-day row finds its 15-day position by it. */
    public Object key;
    public String dayLabel;
    public String timeLabel;
    public int iconRes;
    public String weatherText;
    public String valueText;
}
