/*
 * Abstract base for an info screen binding holding a ComposeView, a ConstraintLayout, an image and
 * a text view, with a mutable IndicesViewModel that ComposeInfoBindingImpl reads when it binds or
 * handles a click.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.index.viewmodel.IndicesViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeInfoBinding extends ViewDataBinding {
  public static final int sIncludesId;
  public IndicesViewModel viewModel;
  public final ComposeView composeView;
  public final ConstraintLayout constraintLayout;
  public final ImageView imageView;
  public final TextView textView;
  static {
    sIncludesId = 0;
  }
  public ComposeInfoBinding(DataBindingComponent bindingComponent, View view, ComposeView composeView,
      ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
    // Two observable listener slots: 0 for motionState and 1 for scrollState in the impl.
    super(bindingComponent, view, 2);
    this.composeView = composeView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
