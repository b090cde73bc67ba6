/*
 * Abstract base for a list panel binding with a RecyclerView, a text view and a mutable
 * DistrictListViewModel, which RecyclerListBindingImpl reads when the text view is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.weather.ui.DistrictListViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public DistrictListViewModel viewModel;
  public final RecyclerView recyclerView;
  public final TextView textView;
  public RecyclerListBinding(DataBindingComponent bindingComponent, View view,
      RecyclerView recyclerView, TextView textView) {
    // Zero listener slots: nothing in this layout observes a field.
    super(bindingComponent, view, 0);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
