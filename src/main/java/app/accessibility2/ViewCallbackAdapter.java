package app.accessibility2;

import J1.DialogDismisser;

import T4.Function2;

import U4.Intrinsics;
import U4.Lambda;

import app.home.WeatherFragment;
import app.location.AppUtils;
import app.index.pages.DayIndexFragment;

import androidx.databinding.ObservableFloat;

import d4.ScrollState;

import g4.ContextHolder;

import e.ActivityResult;
import e.ActivityResultCallback;

import v4.ScrollChangeListener;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves several unrelated callback interfaces. Each method casts target to its own type, so an
 * instance works only for the callback matching the object it was built with. No method reads
 * kind.
 */
public final class ViewCallbackAdapter implements s1.t_2, n1.e_2, ActivityResultCallback, x1.j_2, ScrollChangeListener {
    public final int kind;

    public final Object target;

    public ViewCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ArrayList arrayList = WeatherFragment.ttsPackages;
        Intrinsics.checkNotNullParameter(activityResult, "result");

        WeatherFragment weatherFragment = (WeatherFragment) target;

        int resultCode = activityResult.a;
        // Codes 0 and 1 create the speech engine. Any other code opens the system screen for
        // installing voice data instead.
        if (resultCode == 0 || resultCode == 1) {
            ArrayList arrayList2 = WeatherFragment.ttsPackages;
            // With no known engine packages the default engine is used. Otherwise ttsEngineIndex
            // must be a valid index into the list, or get throws IndexOutOfBoundsException.
            if (arrayList2.isEmpty()) {
                weatherFragment.tts = new TextToSpeech(weatherFragment.P(), weatherFragment);
            } else {
                weatherFragment.tts = new TextToSpeech(weatherFragment.P(), weatherFragment, (String) arrayList2.get(WeatherFragment.ttsEngineIndex));
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
            weatherFragment.startActivity(intent);
        }
    }

    /**
     * Deletes the internal cache, and the external cache only while storage is mounted. A failure
     * is logged and swallowed, so the sink still receives the recomputed size text and its b()
     * call.
     */
    @Override public void b(B4.b_2 sink) {
        ContextHolder contextHolder = (ContextHolder) target;
        Context context = contextHolder.context;
        try {
            File cacheDir = context.getCacheDir();
            AppUtils.deleteRecursive(cacheDir);
            String externalStorageState = Environment.getExternalStorageState();
            if (Intrinsics.areEqual(externalStorageState, "mounted")) {
                File externalCacheDir = context.getExternalCacheDir();
                AppUtils.deleteRecursive(externalCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sink.d(AppUtils.getCacheSizeText(contextHolder.context));
        sink.b();
    }

    @Override public boolean c(View view) {
        int i = BottomSheetDragHandleView.m;
        return ((BottomSheetDragHandleView) target).b();
    }

    /**
     * Copy-on-write under the W.n_2.b lock. A new list replaces g, so holders of the old list
     * never see it change. An absent observer yields an equal copy.
     */
    public void removeListener() {
        Lambda observer = (Lambda) target;

        synchronized (W.n_2.b) {
            Iterable list = (List) W.n_2.g;
            Intrinsics.checkNotNullParameter(list, "<this>");
            ArrayList arrayList = new ArrayList(I4.n_2.B0(list));
            // Copies the list, leaving out only the first occurrence of the observer.
            boolean removed = false;
            for (Object obj : list) {
                if (removed || !Intrinsics.areEqual(obj, observer)) {
                    arrayList.add(obj);
                } else {
                    removed = true;
                }
            }
            W.n_2.g = arrayList;
        }
    }

    public boolean commitContent(q0.n_2 inputContentInfoCompat, int i, Bundle bundle) {
        int i2 = Build.VERSION.SDK_INT;
        // From API 25, when bit 1 of the flags is set, permission is requested first. If that
        // fails, false is returned and nothing is passed on.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                ((w1.h_2) inputContentInfoCompat.b).a();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((w1.h_2) inputContentInfoCompat.b).d();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle before adding the extra, so the caller's own bundle
                // is left untouched.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        w1.h_2 inputContentInfo = (w1.h_2) inputContentInfoCompat.b;
        ClipData clipData = new ClipData(((w1.h_2) inputContentInfoCompat.b).c(), new ClipData.Item(inputContentInfo.e()));
        r1.d_2 contentInfoBuilderCompat;
        // Both branches get the same clip and the value 2; only the builder type differs by API
        // level.
        if (i2 >= 31) {
            contentInfoBuilderCompat = new q0.n_2(clipData, 2);
        } else {
            r1.e_2 builderCompat = new r1.e_2();
            contentInfoBuilderCompat = builderCompat;
            builderCompat.b = clipData;
            builderCompat.c = 2;
        }
        contentInfoBuilderCompat.i(inputContentInfo.b());
        contentInfoBuilderCompat.h(bundle);
        // True only when r1.S_2.k returns null for this payload.
        return r1.S_2.k((AppCompatEditText) target, contentInfoBuilderCompat.c()) == null;
    }

    /**
     * Maps the scroll offset to progress clamped to [0, 1]. For example, maxOffset 200 and offset
     * 50 give 0.25. Division only happens when 0 < i < i2, so a zero maxOffset never divides.
     */
    @Override public void onScrollChange(NestedScrollView nestedScrollView, int i) {
        ScrollState pageViewModel = ((DayIndexFragment) target).getPageViewModel();
        int i2 = pageViewModel.maxOffset;

        float f;

        if (i >= i2) {
            f = 1.0F;
        } else if (i <= 0) {
            f = 0.0F;
        } else {
            f = (float) i / i2;
        }

        ObservableFloat scaleState = pageViewModel.scale;
        // Skips the notification when progress is unchanged.
        if (f != scaleState.get()) {
            scaleState.set(f);
        }
    }

    @Override public void onCancel() {
        DialogDismisser dialogDismisser = (DialogDismisser) target;
        Intrinsics.checkNotNullParameter(dialogDismisser, "this$0");
        dialogDismisser.dismiss();
    }

    /**
     * function2 must be a Lambda subclass, or the cast throws ClassCastException. removeListener
     * relies on that type.
     */
    public ViewCallbackAdapter(Function2 function2) {
        this.kind = 3;
        this.target = (Lambda) function2;
    }
}
