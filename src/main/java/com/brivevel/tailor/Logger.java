/*
 * Writes informational messages to the system log under the Tailor tag. A null message is logged
 * as the text "null".
 */
package com.brivevel.tailor;

import android.util.Log;

/** The app's log: every message goes to the system log under one tag. */
public final class Logger {
   private static final String TAG = "Tailor";

   private Logger() {
   }

   public static void i(String message) {
      Log.i(TAG, String.valueOf(message));
   }
}
