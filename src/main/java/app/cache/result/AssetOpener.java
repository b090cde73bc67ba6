/*
 * Opens an app asset as a stream and relays results to an AssetLoadListener on a supplied
 * executor. The constructor picks one of the ApiTables byte arrays by Android SDK level, leaving
 * sdkKey null below 24. openAsset reports compressed assets to the listener. dispatch hands a
 * result back through ActivityResultRunnable kind 0, which calls listener.dispatch on the
 * executor's thread.
 */
package app.cache.result;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetOpener {

    public final Executor executor;
    public final AssetLoadListener listener;
    public final String assetName;
    public final byte[] sdkKey;
    public final File file;
    public boolean loaded = false;
    public byte[] fallbackBytes;
    public PendingRequest[] pendingRequests;

    public AssetOpener(AssetManager manager,
                         Executor executor,
                         AssetLoadListener callback,
                         String assetName,
                         File destDir) {
        this.executor = executor;
        this.listener = callback;
        this.assetName = assetName;
        this.file = destDir;
        // Levels 31 and up share one table, 24–25 and 28–30 share one each, and 26 and 27 have
        // their own; for example SDK 29 selects table28To30 and SDK 23 leaves the key null.
        int sdk = Build.VERSION.SDK_INT;
        byte[] key;
        if (sdk >= 31) {
            key = ApiTables.table31;
        } else {
            switch (sdk) {
                case 24:
                case 25:
                    key = ApiTables.table24;
                    break;
                case 26:
                    key = ApiTables.table26;
                    break;
                case 27:
                    key = ApiTables.table27;
                    break;
                case 28:
                case 29:
                case 30:
                    key = ApiTables.table28To30;
                    break;
                default:
                    key = null;
                    break;
            }
        }
        this.sdkKey = key;
    }

    public final FileInputStream openAsset(AssetManager assets, String name) throws IOException {
        try {
            AssetFileDescriptor fd = assets.openFd(name);
            return fd.createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
                listener.onCompressedAsset();
            }
            return null;
        }
    }

    /**
     * Hands the result to the listener on the executor.
     */
    public final void dispatch(int index, Serializable payload) {
        Runnable task = new ActivityResultRunnable(index, 0, this, payload);
        executor.execute(task);
    }

}
