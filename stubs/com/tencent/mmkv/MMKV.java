/*
 * Keeps its values in the app's SharedPreferences file mmkv.default, and each write is a
 * synchronous commit. initialize returns MMKV's usual root path, but nothing is stored there.
 * Unlike MMKV, this class implements neither SharedPreferences nor its Editor.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Tencent's MMKV key-value store (com.tencent:mmkv is not served here): the members the app calls,
 * kept in a SharedPreferences file of the app. As with MMKV, initialize must be called before defaultMMKV.
 */
public final class MMKV {
   private static Context context;
   private static MMKV defaultInstance;
   private final SharedPreferences store;

   private MMKV(SharedPreferences store) {
      this.store = store;
   }

   public static String initialize(Context context) {
      MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
      return new File(MMKV.context.getFilesDir(), "mmkv").getPath();
   }

   public static synchronized MMKV defaultMMKV() {
      if (context == null) {
         throw new IllegalStateException("You should Call MMKV.initialize() first.");
      }
      if (defaultInstance == null) {
         defaultInstance = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
      }
      return defaultInstance;
   }

   public boolean encode(String key, String value) {
      return store.edit().putString(key, value).commit();
   }

   public boolean encode(String key, long value) {
      return store.edit().putLong(key, value).commit();
   }

   public String decodeString(String key) {
      return store.getString(key, null);
   }

   public long decodeLong(String key) {
      return store.getLong(key, 0L);
   }

   public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
      Set<String> value = store.getStringSet(key, null);
      return value == null ? defaultValue : new HashSet<>(value);
   }

   public Set<String> getStringSet(String key, Set<String> defaultValue) {
      return decodeStringSet(key, defaultValue);
   }

   public MMKV putStringSet(String key, Set<String> values) {
      store.edit().putStringSet(key, values).commit();
      return this;
   }

   public MMKV putString(String key, String value) {
      encode(key, value);
      return this;
   }
}
