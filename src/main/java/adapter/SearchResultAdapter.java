/*
 * Shows DistrictInfo search hits as rows and turns a tapped row into a saved district. Rows use
 * the district_item layout through Holder, which the province grid adapter in the adapters package
 * also uses. select is static so that the grid can add a district by the same path, passing its
 * own source label for recordAddCity.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.R;
import com.brivevel.weather.bean.DistrictInfo;

import java.util.ArrayList;

import app.ui.district.DistrictFragment;
import app.weather.search.DistrictSearchPresenter;

/**
 * The district screen's keyword results (DistrictInfo, their full names with the keyword coloured). A tap adds the
 * district to the home screen and closes the screen, or says it is already there.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {
    public final DistrictFragment fragment;
    /**
     * Raw list filled by its owner; every element must be a DistrictInfo, or the cast in
     * onBindViewHolder throws.
     */
    public final ArrayList items = new ArrayList();

    public SearchResultAdapter(DistrictFragment fragment) {
        this.fragment = fragment;
    }

    /** Adds a picked district, as the located one is added (WeatherTaskRunnable kind 1), unless it is saved already. */
    public static void select(DistrictFragment fragment, DistrictInfo district, String source) {
        // Only the name is passed in, so two places with the same name count as one; in that case
        // nothing is saved or recorded.
        if (DistrictSearchPresenter.containsDistrict(district.name)) {
            fragment.showToastResource(R.string.already_added);
            return;
        }
        DistrictSearchPresenter.saveDistrict(district);
        DistrictSearchPresenter.recordAddCity(source);
        // When the fragment is detached, the district is still saved and recorded, but no screen
        // is closed.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.district_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DistrictInfo district = (DistrictInfo) items.get(position);
        holder.name.setText(district.fullName != null ? district.fullName : district.name);
        holder.itemView.setOnClickListener(v -> select(fragment, district, "search"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            this.name = view.findViewById(R.id.district_name);
        }
    }
}
