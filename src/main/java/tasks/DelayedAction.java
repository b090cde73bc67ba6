/*
 * Jumps a ViewPager2 to its first page without a scroll animation; as a Runnable it can be posted
 * to run once the pager's pages are in place.
 */
package tasks;

import androidx.viewpager2.widget.ViewPager2;

/** Run after the home pages are reset or a district is added first: shows the first page (the current district). */
public final class DelayedAction implements Runnable {
   public final int kind;
   public final ViewPager2 viewPager;

   public DelayedAction(int kind, ViewPager2 viewPager) {
      this.kind = kind;
      this.viewPager = viewPager;
   }

   @Override
   public void run() {
      this.viewPager.setCurrentItem(0, false);
   }
}
