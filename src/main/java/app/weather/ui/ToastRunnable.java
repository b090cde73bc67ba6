/*
 * Shows one of two toasts through the view model's application. Kind 0 marks the view model as
 * refreshing and shows LocationHelper's hint for true. Any other kind shows the hint for false
 * only while refreshing is false, so it stays silent after a kind-0 run.
 */
package app.weather.ui;

import android.widget.Toast;

import app.location.LocationHelper;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final WeatherViewModel viewModel;

    public ToastRunnable(WeatherViewModel weatherViewModel, int i) {
        this.kind = i;
        this.viewModel = weatherViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WeatherViewModel weatherViewModel = this.viewModel;
                weatherViewModel.refreshing = true;
                Toast.makeText(weatherViewModel.getApplication(), LocationHelper.getEmptyHintRes(true), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                WeatherViewModel weatherViewModel = this.viewModel;
                if (!weatherViewModel.refreshing) {
                    Toast.makeText(weatherViewModel.getApplication(), LocationHelper.getEmptyHintRes(false), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
