/*
 * Stores strings as files under AppConfig.directory, each named by the MD5 hex of its key. Until
 * AppConfig.init has run, put does nothing and getCached returns null. A file has three parts
 * split at its first two newlines: the write time in ms, the entry's ttl, then the value, which
 * may itself contain newlines.
 */
package app.config;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A string cache with a time to live per entry, kept as files in the app's cache folder (so clearing the cache
 * clears it). Each file holds the write time, the entry's time to live and the value.
 */
public final class CacheManager {
   public static final CacheManager INSTANCE = new CacheManager();

   private CacheManager() {
   }

   /** Stores value under key, fresh for ttl ms. A null value removes the entry. */
   public void put(long ttl, String key, String value) {
      File file = file(key);
      if (file == null) {
         return;
      }
      if (value == null) {
         file.delete();
         return;
      }
      file.getParentFile().mkdirs();
      try {
         // An IOException is swallowed, so a caller cannot tell that a put failed.
         Files.write(file.toPath(), (System.currentTimeMillis() + "\n" + ttl + "\n" + value).getBytes(StandardCharsets.UTF_8));
      } catch (IOException ignored) {
      }
   }

   /**
    * The value stored under key, or null. With checkExpiry, an entry older than its own time to live or than ttl
    * counts as missing.
    */
   public String getCached(long ttl, String key, boolean checkExpiry) {
      File file = file(key);
      if (file == null || !file.isFile()) {
         return null;
      }
      try {
         String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
         int first = text.indexOf('\n');
         int second = text.indexOf('\n', first + 1);
         long age = System.currentTimeMillis() - Long.parseLong(text.substring(0, first));
         // Without checkExpiry, a value is returned however old it is. With it, the stricter limit
         // wins: an entry stored with a ttl of 1 h and read with a ttl of 10 min counts as missing
         // once it is 20 min old.
         if (checkExpiry && (age > Long.parseLong(text.substring(first + 1, second)) || age > ttl)) {
            return null;
         }
         return text.substring(second + 1);
      } catch (IOException | RuntimeException e) {
         return null;
      }
   }

   private static File file(String key) {
      if (AppConfig.directory == null || key == null) {
         return null;
      }
      try {
         byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
         // %032x pads to 32 hex digits, so a digest with leading zero bytes still gives a name of
         // fixed length.
         return new File(AppConfig.directory, String.format("%032x", new BigInteger(1, digest)));
      } catch (NoSuchAlgorithmException e) {
         return null;
      }
   }
}
