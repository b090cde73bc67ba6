/*
 * Serves two unrelated lists with one adapter, chosen once by kind. Kind 0 builds CityRow rows and
 * any other kind builds Holder columns; both are built in code rather than inflated. items is a
 * raw list whose element type must match the kind, because binding casts without checks. In kind
 * 0, any element that is not a City is shown as the locate row, and fragment must be set for that
 * row to do anything.
 */
package app.citylist;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.location.AppUtils;
import app.model.City;
import app.model.DailyEntry;
import app.weather.ui.WeatherFragment;

import com.brivevel.weather.R;

import java.util.ArrayList;

/**
 * Kind 1: the hourly strip of the home and realtime pages, one column per DailyEntry (time label,
 * weather icon, temperature). Kind 0: the city list of city management, one row per saved district
 * (its name and, once loaded, its current weather), after a "get local weather" row when the list
 * holds the page's WeatherViewModel; that row asks the page to locate the device.
 */
public final class HourlyWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    /**
     * Filled or replaced by its owner; nothing here notifies the adapter of a change, so the owner
     * must do it.
     */
    public ArrayList items = new ArrayList();
    /** Kind 0: the page whose locate flow the "get local weather" row starts. */
    public WeatherFragment fragment;

    public HourlyWeatherAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // kind is fixed at construction, so every holder of one adapter has the same class, and
        // viewType is not needed.
        if (kind == 0) {
            return new CityRow(parent);
        }
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = AppUtils.dpToPx(parent.getContext(), 8f);
        column.setPadding(padding, padding, padding, padding);
        return new Holder(column);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (kind == 0) {
            CityRow row = (CityRow) viewHolder;
            Object item = items.get(position);
            if (item instanceof City) {
                City city = (City) item;
                row.name.setText(city.text);
                row.weather.setText(city.weather);
                // Holders are reused, so without this a row that was bound earlier as the locate
                // row would keep starting the locate flow.
                row.itemView.setOnClickListener(null);
            } else {
                row.name.setText(R.string.get_local_weather);
                // Cleared so the weather text of a recycled City row does not stay on the locate
                // row.
                row.weather.setText(null);
                row.itemView.setOnClickListener(view -> {
                    // fragment is read at click time, so it may be set after binding; while it is
                    // null, the tap does nothing.
                    if (fragment != null) {
                        fragment.showLocationDialog(true);
                    }
                });
            }
            return;
        }
        Holder holder = (Holder) viewHolder;
        DailyEntry entry = (DailyEntry) items.get(position);
        holder.time.setText(entry.timeLabel);
        // An iconRes of 0 means no icon, and the drawable is cleared so that a recycled column
        // does not keep an earlier entry's icon.
        if (entry.iconRes != 0) {
            holder.icon.setImageResource(entry.iconRes);
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.value.setText(entry.valueText);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final ImageView icon;
        public final TextView value;

        Holder(LinearLayout column) {
            super(column);
            time = new TextView(column.getContext());
            icon = new ImageView(column.getContext());
            value = new TextView(column.getContext());
            // Only the icon gets a fixed 24 dp square; time and value keep the default wrap size.
            int size = AppUtils.dpToPx(column.getContext(), 24f);
            column.addView(time);
            column.addView(icon, new LinearLayout.LayoutParams(size, size));
            column.addView(value);
        }
    }

    /** A row of the city list: the district's name on the left, its weather on the right. */
    public static final class CityRow extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView weather;

        CityRow(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(parent.getContext(), 56f)));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = AppUtils.dpToPx(parent.getContext(), 16f);
            row.setPadding(padding, 0, padding, 0);
            name = new TextView(parent.getContext());
            name.setTextSize(16f);
            weather = new TextView(parent.getContext());
            weather.setTextSize(16f);
            // Width 0 with weight 1 lets the name take whatever space the weather text leaves,
            // which keeps the weather at the right edge.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(weather);
        }
    }
}
