/*
 * Closes the locating dialog on the presenter's fragment and shows a hint toast, in two variants.
 * Kind 0 first sets resultShown, so any later kind 1 task does nothing. Kind 1 acts only while no
 * result has been shown. Both pass resultShown to LocationHelper.getEmptyHintRes to pick the
 * toast.
 */
package app.weather.search;

import app.dialog.LoadingDialogFragment;
import app.location.LocationHelper;
import app.ui.district.DistrictFragment;

public final class PanelCloseTask implements Runnable {

    public final int kind;
    public final DistrictSearchPresenter presenter;

    public PanelCloseTask(DistrictSearchPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DistrictSearchPresenter p = presenter;
                p.resultShown = true;
                DistrictFragment ui = p.view;
                LoadingDialogFragment pending = ui.locatingDialog;
                if (pending != null) {
                    pending.dismiss();
                }
                // The reference is cleared whether or not a dialog was present, so the fragment
                // does not keep holding a dismissed dialog.
                ui.locatingDialog = null;
                int hint = LocationHelper.getEmptyHintRes(p.resultShown);
                ui.showToastResource(hint);
                return;
            }
            default: {
                DistrictSearchPresenter p = presenter;
                if (p.resultShown) {
                    return;
                }
                DistrictFragment ui = p.view;
                LoadingDialogFragment pending = ui.locatingDialog;
                if (pending != null) {
                    pending.dismiss();
                }
                ui.locatingDialog = null;
                int hint = LocationHelper.getEmptyHintRes(p.resultShown);
                ui.showToastResource(hint);
                return;
            }
        }
    }

}
