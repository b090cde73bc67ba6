package app.model;

/**
 * One cell of the home page's hourly and daily strips (and of the realtime page's hourly list):
 * time or day label, weather icon and text, temperature text; key identifies the day.
 */
public final class DailyEntry {
    public Object key;
    public String timeLabel;
    public String dayLabel;
    public int iconRes;
    public String weatherText;
    public String valueText;
}
