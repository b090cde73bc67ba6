package holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item, a row of the city editor (CityAdapter fills it): root
 * ConstraintLayout, the city name, the delete button (select_button) and the drag handle.
 */
public final class AppHolder implements ViewBinding {
    public Object root;
    public Object cityName;
    public Object selectButton;
    public Object dragHandle;

    @Override
    public View getRoot() {
        return (View) root;
    }
}
