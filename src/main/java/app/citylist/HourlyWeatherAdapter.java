package app.citylist;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.location.AppUtils;
import app.model.DailyEntry;

import java.util.ArrayList;

/**
 * Kind 1: the hourly strip of the home and realtime pages, one column per DailyEntry (time label,
 * weather icon, temperature). Kind 0 (the city list of city management) is not written here.
 */
public final class HourlyWeatherAdapter extends RecyclerView.Adapter<HourlyWeatherAdapter.Holder> {
    public final int kind;
    public final ArrayList items = new ArrayList();

    public HourlyWeatherAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = AppUtils.dpToPx(parent.getContext(), 8f);
        column.setPadding(padding, padding, padding, padding);
        return new Holder(column);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DailyEntry entry = (DailyEntry) items.get(position);
        holder.time.setText(entry.timeLabel);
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
            int size = AppUtils.dpToPx(column.getContext(), 24f);
            column.addView(time);
            column.addView(icon, new LinearLayout.LayoutParams(size, size));
            column.addView(value);
        }
    }
}
