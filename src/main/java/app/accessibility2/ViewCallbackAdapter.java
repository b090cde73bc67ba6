/*
 * Groups unrelated single-method callbacks in one class. They cover tab setup for a tab mediator,
 * an activity result that either builds a text-to-speech engine or asks for voice data to be
 * installed, and an Rx source that clears caches and emits their new size. They also cover an
 * accessibility click command, removal from a static observer list, keyboard content commits,
 * scroll progress tracking and cancelling a fragment operation. Each method casts target to the
 * type it needs. An instance therefore serves only the callback that matches the object it was
 * built with, and throws ClassCastException in any other.
 */
package app.accessibility2;

import androidx.fragment.app.SpecialEffectsController.Operation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.home.WeatherFragment;
import app.location.AppUtils;
import app.index.pages.DayIndexFragment;

import androidx.databinding.ObservableFloat;

import app.index.viewmodel.ScrollState;

import com.brivevel.weather.settings.ContextHolder;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.core.widget.NestedScrollView.OnScrollChangeListener;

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

import android.widget.TextView;

import androidx.core.os.CancellationSignal;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.brivevel.weather.R;
import com.brivevel.weather.index.ui.IndexActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ViewCallbackAdapter implements AccessibilityViewCommand, CancellationSignal.OnCancelListener, ActivityResultCallback, ObservableOnSubscribe, OnScrollChangeListener, InputConnectionCompat.OnCommitContentListener, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public final Object target;

    /**
     * Compose runtime keeps its apply-observer list and its lock private (SnapshotKt), so this copy
     * of its observer-handle dispose (kind 3) works on a list of its own; nothing adds to it.
     */
    static final Object APPLY_OBSERVERS_LOCK = new Object();
    /**
     * removeListener swaps in a new list under APPLY_OBSERVERS_LOCK rather than editing this one.
     * A reader holding the old reference therefore sees no change.
     */
    static List applyObservers = new ArrayList();

    public ViewCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For IndexActivity (kind 5): a label with id textTabLabel, which TabTextSizeListener resizes,
     * holding the page's day title. For MainActivity (kind 2): a dot per district page, so the strip
     * reads as a page indicator.
     */
    @Override public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Any target that is not an IndexActivity falls through to the dot icon branch.
        if (target instanceof IndexActivity) {
            IndexActivity activity = (IndexActivity) target;
            TextView label = new TextView(activity);
            label.setId(R.id.textTabLabel);
            // TextView.setTextSize(float) takes scaled pixels, so this is 14sp.
            label.setTextSize(14);
            // position indexes the current value of the view model's pages list. That list must
            // already hold at least position + 1 titles, or get throws IndexOutOfBoundsException.
            label.setText((CharSequence) ((List) activity.getViewModel().pages.getValue()).get(position));
            tab.setCustomView(label);
        } else {
            tab.setIcon(R.drawable.tab_dot);
        }
    }

    @Override public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ArrayList arrayList = WeatherFragment.ttsPackages;
        Intrinsics.checkNotNullParameter(activityResult, "result");

        WeatherFragment weatherFragment = (WeatherFragment) target;

        // Result codes 0 and 1 both build a TextToSpeech with the fragment as its init listener.
        // Any other code starts the install-voice-data activity instead and leaves tts unchanged.
        int resultCode = activityResult.getResultCode();
        if (resultCode == 0 || resultCode == 1) {
            ArrayList arrayList2 = WeatherFragment.ttsPackages;
            // With no engine packages known, the default engine is used. Otherwise ttsEngineIndex
            // picks the package and must lie inside the list.
            if (arrayList2.isEmpty()) {
                weatherFragment.tts = new TextToSpeech(weatherFragment.requireContext(), weatherFragment);
            } else {
                weatherFragment.tts = new TextToSpeech(weatherFragment.requireContext(), weatherFragment, (String) arrayList2.get(WeatherFragment.ttsEngineIndex));
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
            weatherFragment.startActivity(intent);
        }
    }

    @Override public void subscribe(ObservableEmitter sink) {
        ContextHolder contextHolder = (ContextHolder) target;
        Context context = contextHolder.context;
        // Any exception while deleting is printed and swallowed, so the size text below is still
        // emitted.
        try {
            File cacheDir = context.getCacheDir();
            AppUtils.deleteRecursive(cacheDir);
            String externalStorageState = Environment.getExternalStorageState();
            // The external cache is deleted only when external storage reports the mounted state.
            if (Intrinsics.areEqual(externalStorageState, "mounted")) {
                File externalCacheDir = context.getExternalCacheDir();
                AppUtils.deleteRecursive(externalCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Emits one item, the cache size read after deletion, then completes.
        sink.onNext(AppUtils.getCacheSizeText(contextHolder.context));
        sink.onComplete();
    }

    @Override public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Returns the drag handle's performClick result as the command's handled result.
        return ((BottomSheetDragHandleView) target).performClick();
    }

    public void removeListener() {
        Lambda observer = (Lambda) target;

        // The lock makes reading the list and reassigning it one step. Two concurrent removals
        // therefore cannot both start from the same old list and lose one result.
        synchronized (APPLY_OBSERVERS_LOCK) {
            Iterable list = applyObservers;
            Intrinsics.checkNotNullParameter(list, "<this>");
            // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 for an
            // Iterable that is not a collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Copies the list, leaving out only the first occurrence of the observer.
            boolean removed = false;
            for (Object obj : list) {
                // Intrinsics.areEqual compares with equals and is null-safe. Example: [a, b, a]
                // with observer a becomes [b, a]. A list without the observer is copied unchanged.
                if (removed || !Intrinsics.areEqual(obj, observer)) {
                    arrayList.add(obj);
                } else {
                    removed = true;
                }
            }
            applyObservers = arrayList;
        }
    }

    @Override public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        int i2 = Build.VERSION.SDK_INT;
        // Flag bit 1 is the grant-read-URI-permission flag. On API 25 and later with that flag,
        // the permission is requested first, and a failed request rejects the commit with false.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.unwrap();
            // The incoming bundle is copied rather than written to, so the caller's extras stay
            // unchanged. The unwrapped platform content info travels under this key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        // The content URI becomes a one-item ClipData carrying the commit's description.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder contentInfoBuilderCompat;
        // Both SDK branches build the same builder with the input-method source.
        if (i2 >= 31) {
            contentInfoBuilderCompat = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            ContentInfoCompat.Builder builderCompat = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
            contentInfoBuilderCompat = builderCompat;
        }
        // When the permission branch was skipped, bundle may still be null here and is passed on
        // as it is.
        contentInfoBuilderCompat.setLinkUri(inputContentInfoCompat.getLinkUri());
        contentInfoBuilderCompat.setExtras(bundle);
        // performReceiveContent returns whatever the field did not consume. The commit counts as
        // handled only when nothing is left over.
        return ViewCompat.performReceiveContent((AppCompatEditText) target, contentInfoBuilderCompat.build()) == null;
    }

    @Override public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        ScrollState pageViewModel = ((DayIndexFragment) target).getPageViewModel();
        int i2 = pageViewModel.maxOffset;

        float f;

        // Progress is the vertical scroll i divided by maxOffset, clamped to 0..1. Example: with
        // maxOffset 200, scrollY 50 gives 0.25, 250 gives 1 and -10 gives 0. The first test comes
        // before any division, so maxOffset 0 yields 1 for any scrollY of 0 or more and never
        // divides by zero.
        if (i >= i2) {
            f = 1.0F;
        } else if (i <= 0) {
            f = 0.0F;
        } else {
            // i is cast to float before dividing, so the ratio is not truncated to an integer.
            f = (float) i / i2;
        }

        ObservableFloat scaleState = pageViewModel.scaleState;
        // Skips the notification when progress is unchanged.
        if (f != scaleState.get()) {
            scaleState.set(f);
        }
    }

    @Override public void onCancel() {
        Operation dialogDismisser = (Operation) target;
        // Throws if target is null, before cancel is attempted.
        Intrinsics.checkNotNullParameter(dialogDismisser, "this$0");
        dialogDismisser.cancel();
    }

    public ViewCallbackAdapter(Function2 function2) {
        // This constructor always tags the adapter as kind 3. It needs a Kotlin Lambda and throws
        // ClassCastException for any other Function2.
        this.kind = 3;
        this.target = (Lambda) function2;
    }
}
