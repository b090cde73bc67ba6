/*
 * Handles the two click actions of the city list, and type picks which one runs. Type 0 comes from
 * a row's select button. It refuses to act when only one city remains and shows an error toast
 * instead; otherwise it pushes the row's city into the view model's selected LiveData. Any other
 * type comes from a dialog: it dismisses the dialog, removes the city from the fragment adapter's
 * list and hands the shortened list to the view model. If the city was in the list and a saved
 * district has its name, it also posts a DistrictChangedEvent.
 */
package app.citylist;

import holder.AppHolder;

import app.weather.ui.WeatherListFragment;
import app.weather.ui.DistrictListViewModel;

import binding.DistrictBinding;

import app.model.City;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;

import androidx.appcompat.app.AlertDialog;

import com.brivevel.weather.bean.DistrictInfo;

import events.DistrictChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import state.AppState;

public final class CityActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: CityAdapter.onBindViewHolder passes 0, and any other value
     * means the dialog branch.
     */
    public final int type;
    /**
     * For type 0 this is the CityAdapter; otherwise it is the AlertDialog to dismiss, so the cast
     * differs per branch.
     */
    public final Object owner;
    /**
     * For type 0 this is the row's ViewHolder, used only for its Context; otherwise it is the
     * WeatherListFragment whose adapter holds the list.
     */
    public final Object host;
    public final City city;

    public CityActionListener(Object owner, Object host, City city, int type) {
        this.type = type;
        this.owner = owner;
        this.host = host;
        this.city = city;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CityAdapter adapter = (CityAdapter) this.owner;
                // A one-city list is left as it is: the error string is shown in a toast built
                // from DistrictBinding's layout, and the method returns.
                if (adapter.cities.size() == 1) {
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.host;
                    String string = viewHolder.itemView.getContext().getString(R.string.last_city_delete_error);
                    Toast toast = new Toast(AppState.INSTANCE.application);
                    View owner = DistrictBinding.inflate(LayoutInflater.from(AppState.INSTANCE.application)).rootLayout;
                    toast.setView(owner);
                    ((TextView) owner.findViewById(R.id.toast_text)).setText(string);
                    // 0 is Toast.LENGTH_SHORT and 17 is Gravity.CENTER, so the toast shows briefly
                    // in the middle of the screen.
                    toast.setDuration(0);
                    toast.setGravity(17, 0, 0);
                    toast.show();
                    return;
                }
                // With no listener or no LiveData, nothing can receive the choice, so the click is
                // dropped.
                DistrictListViewModel maybeListener = adapter.listener;
                if (maybeListener == null) {
                    return;
                }
                MutableLiveData maybeSelectedLiveData = maybeListener.selectedLiveData;
                if (maybeSelectedLiveData == null) {
                    return;
                }
                City entry = city;
                // Observers of selectedLiveData receive the tapped city; setValue has to run on
                // the main thread, where click callbacks are delivered.
                maybeSelectedLiveData.setValue(entry);
                return;
            default:
                ((AlertDialog) this.owner).dismiss();
                CityAdapter cityAdapter = ((WeatherListFragment) this.host).adapter;
                if (cityAdapter != null) {
                    ArrayList cities = cityAdapter.cities;
                    // indexOf depends on City.equals. An index of -1 leaves the list and adapter
                    // unchanged, but the view model is still given the list.
                    int index = cities.indexOf(this.city);
                    if (index >= 0) {
                        cities.remove(index);
                        cityAdapter.notifyItemRemoved(index);
                    }
                    DistrictListViewModel viewModel = cityAdapter.listener;
                    // The saved district of the city, looked up before the saved list changes.
                    DistrictInfo removed = null;
                    // The match is by name only, and the first saved district with that name wins;
                    // with no match, no event is posted.
                    for (DistrictInfo saved : AppState.INSTANCE.districts()) {
                        if (saved.name.equals(this.city.name)) {
                            removed = saved;
                            break;
                        }
                    }
                    if (viewModel != null) {
                        // The view model gets the list after the removal, so it sees the new size
                        // and order.
                        viewModel.updateDistricts(cities);
                    }
                    // The home screen drops the district's page (MainActivity's remove branch).
                    if (index >= 0 && removed != null) {
                        EventBus.getDefault().post(new DistrictChangedEvent(removed, 0));
                    }
                }
                return;
        }
    }
}
