package app.accessibility;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.flatbuffer.Utf8;

import java.nio.ByteBuffer;


/**
 * buffer and offset have two roles: ByteBuffer and byte offset for readShort, tag class and
 * minimum SDK level for applyTag.
 */
public abstract class ViewTagHelper {
    public Object buffer;
    public int length;
    public int offset;
    public int tagKey;

    public abstract Object getTag(View view);

    public abstract void setTag(View view, Object obj);

    public abstract boolean shouldUpdateTag(Object obj, Object obj2);

    public ViewTagHelper() {
        Utf8.getDefault();
    }

    public ViewTagHelper(int i) {}

    /**
     * Indices at or beyond length read as 0.
     */
    public int readShort(int i) {
        if (i < this.length) {
            return ((ByteBuffer) this.buffer).getShort(this.offset + i);
        }
        return 0;
    }

    public void applyTag(View view, Object obj) {
        Object current;
        // From SDK level offset on, the subclass setTag does the whole job.
        if (Build.VERSION.SDK_INT >= this.offset) {
            setTag(view, obj);
            return;
        }
        if (Build.VERSION.SDK_INT >= this.offset) {
            current = getTag(view);
        } else {
            Object tag = view.getTag(this.tagKey);
            // A tag of another class counts as absent.
            current = !((Class) this.buffer).isInstance(tag) ? null : tag;
        }
        if (shouldUpdateTag(current, obj)) {
            AccessibilityDelegateCompat compatDelegate = ViewCompat.getAccessibilityDelegate(view);
            if (compatDelegate == null) {
                compatDelegate = new AccessibilityDelegateCompat();
            }
            ViewCompat.setAccessibilityDelegate(view, compatDelegate);
            view.setTag(this.tagKey, obj);
            if (view.getParent() != null) {
                // core's notifyViewAccessibilityStateChangedIfNeeded is package-private; this is its
                // usual case, a subtree change of type length reported to the parent.
                view.getParent().notifySubtreeAccessibilityStateChanged(view, view, this.length);
            }
        }
    }
}
