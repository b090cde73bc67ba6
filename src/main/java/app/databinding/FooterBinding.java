/*
 * Wraps a list row's root view so it can be held as a ViewBinding; getRoot returns the view given
 * to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a footer row of a city list (FooterHolder keeps it); nothing creates one, and its
 * layout is not known, so it holds just the row's root view.
 */
public final class FooterBinding implements ViewBinding {
  public final View rootView;

  public FooterBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
