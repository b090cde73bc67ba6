/*
 * Abstract base for a scrolling screen with two ComposeViews, a NestedScrollView and a plain view,
 * bound to a mutable ScrollState that ScrollComposeBindingImpl observes.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import app.index.viewmodel.ScrollState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollComposeBinding extends ViewDataBinding {
  public static final int sIncludesId;
  public ScrollState viewModel;
  public final ComposeView composeView1;
  /**
   * Holds the constructor's view2 argument, not the root passed as view.
   */
  public final View view;
  public final NestedScrollView nestedScrollView;
  public final ComposeView composeView2;
  static {
    sIncludesId = 0;
  }
  public ScrollComposeBinding(DataBindingComponent bindingComponent, View view, ComposeView composeView1,
      View view2, NestedScrollView nestedScrollView, ComposeView composeView2) {
    // Three listener slots: scrollState, scaleState and motionState.
    super(bindingComponent, view, 3);
    this.composeView1 = composeView1;
    this.view = view2;
    this.nestedScrollView = nestedScrollView;
    this.composeView2 = composeView2;
  }
}
