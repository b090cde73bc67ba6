/*
 * Static wrappers that each forward their arguments unchanged to one Android framework call. The
 * calls cover precomputed text parameters, media session remote user info, outline shadow colors
 * and static layout line spacing. Every framework method used here first appears in Android API
 * level 28, so callers must check the platform version before calling any of them.
 */
package app.openid;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ShadowHelper {
   public static void buildParams(PrecomputedText.Params.Builder paramsBuilder) {
      paramsBuilder.build();
   }

   public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
      return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
   }

   public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
      return new PrecomputedText.Params.Builder(paint);
   }

   public static void resetAmbientShadow(BottomAppBar appBar) {
      // Zero is fully transparent in ARGB, so the app bar casts no visible ambient shadow.
      appBar.setOutlineAmbientShadowColor(0);
   }

   public static void resetSpotShadow(BottomAppBar appBar) {
      // As with the ambient color, zero removes the spot shadow's color.
      appBar.setOutlineSpotShadowColor(0);
   }

   public static void setAmbientShadow(int color, View fab) {
      fab.setOutlineAmbientShadowColor(color);
   }

   public static void setLineSpacingFallback(StaticLayout.Builder builder, boolean useFallbacks) {
      builder.setUseLineSpacingFromFallbacks(useFallbacks);
   }

   public static void setSpotShadow(int color, View fab) {
      fab.setOutlineSpotShadowColor(color);
   }
}
