/*
 * Handles the positive button of the missing-language dialog by starting the install-speech-data
 * action from the fragment.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;

public final class TtsInstallListener implements DialogInterface.OnClickListener {
    public final WeatherFragment fragment;

    public TtsInstallListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WeatherFragment.ttsPackages.getClass();
        Intent intent = new Intent("android.speech.tts.engine.INSTALL_TTS_DATA");
        // The intent names no package, so the system chooses which installer handles it.
        fragment.startActivity(intent);
    }
}
