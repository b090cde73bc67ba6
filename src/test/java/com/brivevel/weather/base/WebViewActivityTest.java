/*
 * Starts the web page activity with a url extra and a title extra, checks that the title is shown
 * as text, then checks that clicking a second view finishes the activity.
 */
package com.brivevel.weather.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
   @Test
   public void showsTheTitleAndTheBackButtonFinishes() {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
            .putExtra("url", "file:///android_asset/agreement.html")
            .putExtra("title", "用户协议");
      WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

      assertEquals("用户协议", ((TextView) activity.findViewById(0x7f090182)).getText().toString());
      assertFalse(activity.isFinishing());
      // performClick returns true only when a click listener is attached, so this also checks that
      // the view has one before isFinishing is read again.
      assertTrue(activity.findViewById(0x7f0901cf).performClick());
      assertTrue(activity.isFinishing());
   }
}
