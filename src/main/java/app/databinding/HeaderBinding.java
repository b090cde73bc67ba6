/*
 * Wraps a list row's root view so a holder can keep it as a ViewBinding; getRoot returns the view
 * given to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a header row of a city list (HeaderHolder keeps it); nothing creates one, and its
 * layout is not known, so it holds just the row's root view.
 */
public final class HeaderBinding implements ViewBinding {
  public final View rootView;

  public HeaderBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
