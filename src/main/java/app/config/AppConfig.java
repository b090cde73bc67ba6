/*
 * Holds CacheManager's directory; the first init sets it, and later calls with any context change
 * nothing.
 */
package app.config;

import android.content.Context;

import java.io.File;

/** Where CacheManager keeps its entries; init is called by each user before the cache is used. */
public final class AppConfig {
   public static boolean initialized;
   static File directory;

   private AppConfig() {
   }

   public static synchronized void init(Context context) {
      // synchronized together with the flag makes the first caller's directory win across threads.
      if (!initialized) {
         directory = new File(context.getCacheDir(), "cache_manager");
         initialized = true;
      }
   }
}
