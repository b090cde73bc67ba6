/*
 * Holds the views of activity_index that its subclass maps: a plain header view, the TabLayout of
 * days and the ViewPager2 that shows one page per tab.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding base of layout activity_index: a header over the day tabs and their pager. */
public abstract class BaseIndexBinding extends ViewDataBinding {
  public final View header;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public BaseIndexBinding(DataBindingComponent bindingComponent, View view, View header,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // Reserves two observable slots for the subclass.
    super(bindingComponent, view, 2);
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
