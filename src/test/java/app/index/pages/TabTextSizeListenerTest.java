/*
 * Checks with Robolectric that TabTextSizeListener enlarges the label of the selected tab and
 * returns the previous label to 14 sp. Each label sits in its tab's custom view under the
 * textTabLabel id.
 */
package app.index.pages;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.brivevel.weather.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabTextSizeListenerTest {

   /**
    * Converts the pixel text size back to sp by dividing by scaledDensity, so the asserts hold
    * whatever screen density is emulated.
    */
   private static float sp(TextView label) {
      return label.getTextSize() / label.getResources().getDisplayMetrics().scaledDensity;
   }

   @Test
   public void theSelectedDayLabelIsTheLargerOne() {
      // TabLayout needs a Material Components theme, which this themed wrapper supplies.
      Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
      TabLayout tabs = new TabLayout(context);
      tabs.addOnTabSelectedListener(new TabTextSizeListener());
      TextView[] labels = new TextView[2];
      for (int i = 0; i < labels.length; i++) {
         labels[i] = new TextView(context);
         labels[i].setId(R.id.textTabLabel);
         labels[i].setTextSize(14);
         tabs.addTab(tabs.newTab().setCustomView(labels[i]));
      }
      // TabLayout selects the first tab added on its own, so its label is already at 16 sp before
      // any selectTab call.
      assertEquals(16f, sp(labels[0]), 0.01f);

      tabs.selectTab(tabs.getTabAt(1));

      assertEquals(14f, sp(labels[0]), 0.01f);
      assertEquals(16f, sp(labels[1]), 0.01f);
   }
}
