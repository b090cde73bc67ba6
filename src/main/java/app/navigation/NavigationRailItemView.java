/*
 * A Material navigation item that uses the rail's layout and icon margin. When its parent leaves
 * the height unconstrained, the item grows to at least the height the parent suggested.
 */
package app.navigation;

import android.content.Context;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {

  public NavigationRailItemView(Context context) {
    super(context);
  }

  @Override
  public final int getItemDefaultMarginResId() {
    return R.dimen.mtrl_navigation_rail_icon_margin;
  }

  @Override
  public final int getItemLayoutResId() {
    return R.layout.mtrl_navigation_rail_item;
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Applies only in UNSPECIFIED mode: the height becomes the larger of the measured height and
    // the spec size, so 40px measured with a 56px spec gives 56px. The width and its state flags
    // are kept.
    if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
      final int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
      final int measuredHeight = getMeasuredHeight();
      final int maxHeight = Math.max(measuredHeight, heightSpecSize);
      int widthAndState = getMeasuredWidthAndState();
      setMeasuredDimension(widthAndState, maxHeight);
    }
  }
}
