/*
 * Binds one level of the GdDistrict tree to rows and decides what a tap on a row does. It reuses
 * SearchResultAdapter's Holder and row layout, and it hands finished picks to
 * SearchResultAdapter.select with the source "list", so both screens save districts by the same
 * path. Loading and descending go through the fragment's presenter: the repository fetches an
 * unloaded province with a SubDistrictObserver, and showDistrict shows a node that has children.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.R;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.GdDistrict;
import com.brivevel.weather.bean.Location;

import java.util.ArrayList;
import java.util.List;

import adapter.SearchResultAdapter;
import app.ui.district.DistrictFragment;
import app.weather.search.DistrictSearchPresenter;
import app.weather.search.SubDistrictObserver;

/**
 * The district screen's grid: provinces, then a province's cities, then a city's districts. A province is loaded
 * from its asset on first tap, a city with districts opens them, and a district (or a city without any) is added
 * to the home screen.
 */
public final class DistrictAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {
    public final DistrictFragment fragment;
    /**
     * Raw list; every element must be a GdDistrict, because onBindViewHolder casts it.
     */
    public final ArrayList items = new ArrayList();

    public DistrictAdapter(DistrictFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public SearchResultAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.district_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.Holder holder, int position) {
        GdDistrict district = (GdDistrict) items.get(position);
        holder.name.setText(district.name);
        holder.itemView.setOnClickListener(v -> open(district));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void open(GdDistrict district) {
        DistrictSearchPresenter presenter = fragment.presenter;
        List children = district.districts;
        // Until isFormatted is true, a province is loaded first even if it already has children;
        // the other branches never look at level.
        if ("province".equals(district.level) && !district.isFormatted) {
            presenter.repository.loadDistricts(new SubDistrictObserver(presenter, district), district);
        } else if (children != null && !children.isEmpty()) {
            presenter.showDistrict(district);
        } else {
            SearchResultAdapter.select(fragment, toDistrictInfo(district), "list");
        }
    }

    /** The saved form of a district of the tree: its name, "province city district" as full name, its centre. */
    public static DistrictInfo toDistrictInfo(GdDistrict district) {
        // Each father's name is inserted at the front while walking up the tree, so a district
        // under city C in province P gets the full name "P C name".
        StringBuilder fullName = new StringBuilder(district.name);
        for (GdDistrict father = district.father; father != null; father = father.father) {
            fullName.insert(0, father.name + " ");
        }
        // center must be "x,y" text; without a comma, center[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] center = district.center.split(",");
        DistrictInfo info = new DistrictInfo(district.name, fullName.toString(), new Location(center[0], center[1]));
        info.adCode = district.adcode;
        // A root node gets a null parentAdCode.
        info.parentAdCode = district.father != null ? district.father.adcode : null;
        return info;
    }
}
