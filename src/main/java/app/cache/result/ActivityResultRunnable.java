/*
 * Runnable that delivers one deferred result, picked by kind. Kind 0 forwards an asset result to
 * an AssetOpener's listener. Kind 1 delivers a ResultValue to the ActivityResultRegistry callback
 * registered for a request code. Any other kind reports an IntentSender failure to the registry as
 * a cancelled result. Owner and payload are cast according to kind, so the caller must pair them
 * correctly, and index is passed through as either the listener index or the request code.
 */
package app.cache.result;

import eventbus.ResultValue;
import activity.ActivityResultRegistry;
import result.ActivityResultCallback;
import result.CallbackWrapper;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

public final class ActivityResultRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final int index;
    public final Object payload;

    /**
     * Parameter order (index, kind, owner, payload) differs from field order; AssetOpener.dispatch
     * passes kind 0.
     */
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
                AssetLoadListener cb = opener.listener;
                Serializable result = (Serializable) payload;
                cb.dispatch(index, result);
                return;
            }
            case 1: {
                ResultValue reply = (ResultValue) payload;
                Object outcome = reply.value;
                ActivityResultRegistry registry = (ActivityResultRegistry) owner;
                // Here index is the request code; a code with no registered key means nobody can
                // receive the result, so it is dropped.
                String id = (String) registry.codeToKey.get(index);
                if (id == null) {
                    return;
                }
                CallbackWrapper entry = (CallbackWrapper) registry.keyToCallback.get(id);
                ActivityResultCallback sink = entry != null ? entry.callback : null;
                if (sink == null) {
                    // No live callback: keep the result until one is registered
                    registry.pendingResults.remove(id);
                    registry.keyToResult.put(id, outcome);
                    return;
                }
                // A live callback gets the result only if its key was still waiting for a launch
                // result, and removing the key allows one delivery per launch; otherwise the
                // result is discarded.
                if (registry.pendingLaunches.remove(id)) {
                    sink.onActivityResult(outcome);
                    return;
                }
                return;
            }
            default: {
                // The exception travels as an extra on an otherwise empty intent, and result code
                // 0 is Activity.RESULT_CANCELED.
                Intent fallback = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) payload);
                ((ActivityResultRegistry) owner).dispatchResult(index, 0, fallback);
            }
        }
    }

}
