package app.model;

/**
 * One cell of the home page's hourly, three-day and 15-day lists (and of the realtime page's hourly list): time or
 * day label, weather icon and text, temperature text.
 */
public final class DailyEntry {
    /** The day the row stands for; a three-day row finds its 15-day position by it. */
    public Object key;
    public String dayLabel;
    public String timeLabel;
    public int iconRes;
    public String weatherText;
    public String valueText;
}
