/*
 * A hand-written ViewBinding for a city-editor row whose views sit in public fields assigned from
 * outside; getRoot returns root, so it is null until that field is filled.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item, a row of the city editor (CityAdapter fills it): root
 * ConstraintLayout, the city name, the delete button (select_button) and the drag handle.
 */
public final class AppHolder implements ViewBinding {
    public ConstraintLayout root;
    public TextView cityName;
    public ImageView selectButton;
    public ImageView dragHandle;

    @Override
    public View getRoot() {
        return root;
    }
}
