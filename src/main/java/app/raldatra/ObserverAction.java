package app.raldatra;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.citylist.CityActionListener;
import app.citylist.CityAdapter;
import app.model.City;
import app.weather.ui.WeatherListFragment;

import com.brivevel.weather.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of the city editor. Kind 3: the saved districts become the adapter's rows. Kind 4: a
 * row's delete button was pressed; a dialog asks to confirm, and its confirm button deletes the
 * city (CityActionListener type 1).
 */
public final class ObserverAction implements Function1 {
    public final int kind;
    public final Object target;

    public ObserverAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 3) {
            CityAdapter adapter = (CityAdapter) target;
            adapter.cities.clear();
            if (value != null) {
                adapter.cities.addAll((List) value);
            }
            adapter.notifyDataSetChanged();
        } else if (value instanceof City) {
            WeatherListFragment fragment = (WeatherListFragment) target;
            AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.confirm_to_delete)
                    .setPositiveButton(R.string.confirm, null)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new CityActionListener(dialog, fragment, (City) value, 1));
            // Asked once: a view made again later (the editor shown anew) must not ask again.
            fragment.getViewModel().selectedLiveData.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
