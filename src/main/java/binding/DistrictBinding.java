/*
 * Inflates the toast layout and holds its root and text view, failing at inflate time when the
 * text view is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevel.weather.R;

/**
 * View binding of layout toast: the custom toast view (a centred text) of the district screens.
 */
public final class DistrictBinding {
    public final ConstraintLayout rootLayout;
    public final TextView toastText;

    private DistrictBinding(ConstraintLayout rootLayout, TextView toastText) {
        this.rootLayout = rootLayout;
        this.toastText = toastText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static DistrictBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the view comes back unattached and any layout params on
        // its root are not applied.
        View root = inflater.inflate(R.layout.toast, null, false);
        TextView toastText = root.findViewById(R.id.toast_text);
        if (toastText == null) {
            // The message carries the resource name of the missing id, so the mismatch shows in
            // the crash itself.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.toast_text)));
        }
        // The cast assumes the layout's root is a ConstraintLayout.
        return new DistrictBinding((ConstraintLayout) root, toastText);
    }
}
