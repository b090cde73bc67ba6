/*
 * Tracks whether an utterance is playing by writing the fragment's ttsIdle flag: false when speech
 * starts, true when it finishes, fails or is stopped. WeatherFragment.onClick reads that flag to
 * decide whether a tap stops speech or starts it.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.widget.Toast;

import com.brivevel.weather.R;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final WeatherFragment owner;

    public TtsProgressListener(WeatherFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDone(String str) {
        Log.i("ABC", "准备就绪");
        owner.ttsIdle = true;
    }

    @Override
    public final void onError(String str) {
        WeatherFragment owner = this.owner;
        // Speech errors arrive on the engine's binder thread, which has no looper: the toast is
        // shown from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(owner.getContext(), R.string.tts_init_fail, Toast.LENGTH_SHORT).show());
        owner.ttsIdle = true;
    }

    @Override
    public final void onStart(String str) {
        Log.i("ABC", "正在朗读...");
        owner.ttsIdle = false;
    }

    @Override
    public final void onStop(String str, boolean z) {
        // Reached when a tap calls stop() mid-utterance, which returns the button to its speak
        // behaviour.
        owner.ttsIdle = true;
    }
}
