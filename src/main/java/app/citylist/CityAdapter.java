/*
 * Feeds the shared city list to a RecyclerView. Each row is inflated from R.layout.item, and its
 * three child views are checked and wrapped in an AppHolder inside a CityViewHolder. Binding a row
 * sets the city name, a type-0 CityActionListener on the select button and a DragTouchListener on
 * the drag handle. cities, listener and itemTouchHelper are public fields set from outside: cities
 * must be non-null before the first count or bind, while the other two may stay null.
 */
package app.citylist;

import holder.AppHolder;

import app.weather.ui.DistrictListViewModel;

import app.model.City;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevel.weather.R;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class CityAdapter extends RecyclerView.Adapter {
    /**
     * A mutable list of City objects that other classes change directly before notifying this
     * adapter.
     */
    public ArrayList cities;
    public DistrictListViewModel listener;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public final int getItemCount() {
        return this.cities.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        // i holds the ID being checked, so the exception names the first missing view. For
        // example, if select_button is absent, i is R.id.select_button when that lookup returns
        // null.
        int i = R.id.city_name;
        TextView findViewById = ViewBindings.findChildViewById(inflate, R.id.city_name);
        if (findViewById != null) {
            i = R.id.select_button;
            ImageView findViewById2 = ViewBindings.findChildViewById(inflate, R.id.select_button);
            if(findViewById2 != null) {
                i = R.id.drag_handle;
                ImageView findViewById3 = ViewBindings.findChildViewById(inflate, R.id.drag_handle);
                if (findViewById3 != null) {
                    AppHolder appHolder = new AppHolder();
                    appHolder.root = (ConstraintLayout) inflate;
                    appHolder.cityName = findViewById;
                    appHolder.selectButton = findViewById2;
                    appHolder.dragHandle = findViewById3;
                    return new CityViewHolder(appHolder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind creates new listeners that replace those of the city the recycled row showed
        // before, so clicks act on the city now displayed.
        City city = (City) this.cities.get(position);
        AppHolder binding = ((CityViewHolder) holder).binding;
        ((TextView) binding.cityName).setText(city.name);
        ((ImageView) binding.selectButton).setOnClickListener(new CityActionListener(this, holder, city, 0));
        ((ImageView) binding.dragHandle).setOnTouchListener(new DragTouchListener(this, holder));
    }
}
