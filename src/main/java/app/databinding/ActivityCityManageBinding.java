/*
 * Declares the two views that the city management screen's code reaches through its binding; the
 * Impl subclass finds them and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of layout activity_city_manage: the title bar include over the container that
 * holds the city list or the city editor.
 */
public abstract class ActivityCityManageBinding extends ViewDataBinding {
  public final FrameLayout contentLayout;
  public final TitleBarBinding toolbar;
  public ActivityCityManageBinding(DataBindingComponent bindingComponent, View view,
      FrameLayout contentLayout, TitleBarBinding toolbar) {
    // 0 local observable fields, because the layout observes nothing.
    super(bindingComponent, view, 0);
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }
}
