package app.cache.result;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.ProfileInstaller;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

/**
 * Runs one of three jobs chosen by kind. Kind 0 hands an asset result to the opener's listener,
 * kind 1 delivers an activity result through the registry, and any other value reports an
 * IntentSender failure.
 */
public final class ActivityResultRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final int index;
    public final Object payload;

    public ActivityResultRunnable(int index, int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AssetOpener opener = (AssetOpener) owner;
                ProfileInstaller.DiagnosticsCallback cb = opener.listener;
                Serializable result = (Serializable) payload;
                cb.onResultReceived(index, result);
                return;
            }
            case 1: {
                ActivityResultContract.SynchronousResult reply = (ActivityResultContract.SynchronousResult) payload;
                Object outcome = reply.getValue();
                ActivityResultRegistry registry = (ActivityResultRegistry) owner;
                // A request code with no registered key is dropped without notice.
                // With no live callback the result is kept until one is registered.
                registry.dispatchResult(index, outcome);
                return;
            }
            default: {
                Intent fallback = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) payload);
                ((ActivityResultRegistry) owner).dispatchResult(index, 0, fallback);
            }
        }
    }

}
