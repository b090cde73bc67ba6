/*
 * Moves a date to a target weekday. The low bit of mode chooses the direction, even for forward
 * and odd for backward. Modes below 2 leave a date that is already on the target day unchanged.
 * captureViewPosition reuses the same two fields to store a view's left and top.
 */
package calendar;

import android.view.View;

import recycler.ItemHolder;

import support.WeatherContent;

import time.Weekday;

public final class DayOfWeekAdjuster implements TemporalAdjuster {
    public int mode;
    public int weekStart;

    public DayOfWeekAdjuster(int mode, Weekday dayOfWeek) {
        WeatherContent.requireNonNull(dayOfWeek, "dayOfWeek");
        this.mode = mode;
        this.weekStart = dayOfWeek.getValue();
    }

    public DayOfWeekAdjuster(int mode, int weekStart) {
        this.mode = mode;
        this.weekStart = weekStart;
    }

    public DayOfWeekAdjuster() {
    }

    public final void captureViewPosition(ItemHolder holder) {
        View view = holder.itemView;
        this.mode = view.getLeft();
        this.weekStart = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public final Temporal adjust(Temporal temporal) {
        int current = temporal.get(ChronoField.DAY_OF_WEEK);
        int target = this.weekStart;
        int relative = this.mode;
        // Modes 0 and 1 keep a matching date as it is; modes 2 and above move it a full 7 days.
        if (relative < 2 && current == target) {
            return temporal;
        }
        // even modes move forward, odd modes move backward
        if ((relative & 1) == 0) {
            // Forward example: from Wednesday (3) to target Monday (1), diff is 2, so 5 days are
            // added; to target Friday (5), diff is -2, so 2 days are added.
            int diff = current - target;
            return temporal.plusUnits(diff >= 0 ? 7 - diff : -diff, ChronoUnit.DAYS);
        }
        int diff = target - current;
        return temporal.minusUnits(diff >= 0 ? 7 - diff : -diff, ChronoUnit.DAYS);
    }
}
