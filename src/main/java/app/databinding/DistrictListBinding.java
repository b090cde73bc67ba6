/*
 * Abstract base for a district list binding: two text views, a RecyclerView and a Space, with a
 * mutable app.weather.ui.WeatherViewModel that DistrictListBindingImpl reads on binding and on
 * clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.weather.ui.WeatherViewModel;

public abstract class DistrictListBinding extends ViewDataBinding {
  public WeatherViewModel viewModel;
  public final TextView textView1;
  public final RecyclerView recyclerView;
  public final TextView textView2;
  public final Space space;
  public DistrictListBinding(DataBindingComponent bindingComponent, View view, TextView textView1,
      RecyclerView recyclerView, TextView textView2, Space space) {
    // One listener slot, used for the view model's cityPickerFlag.
    super(bindingComponent, view, 1);
    this.textView1 = textView1;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.space = space;
  }
}
