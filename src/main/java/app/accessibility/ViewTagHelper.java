/*
 * Abstract helper for a View tag stored under tagKey, with subclasses supplying getTag, setTag and
 * shouldUpdateTag. readShort reads buffer as a ByteBuffer at offset, while applyTag reads offset
 * as an API-level threshold and buffer as the Class the stored tag must match.
 */
package app.accessibility;

import android.os.Build;
import android.view.View;

import g3.f;

import java.nio.ByteBuffer;

import r1.S_2;

public abstract class ViewTagHelper {
    public Object buffer;
    public int length;
    public int offset;
    public int tagKey;

    public abstract Object getTag(View view);

    public abstract void setTag(View view, Object obj);

    public abstract boolean shouldUpdateTag(Object obj, Object obj2);

    public ViewTagHelper() {
        if (f.b == null) {
            f.b = new f(14);
        }
    }

    public ViewTagHelper(int i) {}

    /**
     * Returns 0 for any i at or past length; e.g. with length 4, i 6 gives 0, while i 2 reads the
     * short at offset + 2.
     */
    public int readShort(int i) {
        if (i < this.length) {
            return ((ByteBuffer) this.buffer).getShort(this.offset + i);
        }
        return 0;
    }

    public void applyTag(View view, Object obj) {
        Object current;
        if (Build.VERSION.SDK_INT >= this.offset) {
            setTag(view, obj);
            return;
        }
        if (Build.VERSION.SDK_INT >= this.offset) {
            current = getTag(view);
        } else {
            Object tag = view.getTag(this.tagKey);
            current = !((Class) this.buffer).isInstance(tag) ? null : tag;
        }
        if (shouldUpdateTag(current, obj)) {
            View.AccessibilityDelegate d = S_2.d(view);
            // Uses the a field of an existing a_2 delegate, a b_2 built from any other delegate,
            // or a new b_2 when the view has none.
            r1.b_2 compatDelegate = d == null ? null : d instanceof r1.a_2 ? ((r1.a_2) d).a : new r1.b_2(d);
            if (compatDelegate == null) {
                compatDelegate = new r1.b_2();
            }
            S_2.p(view, compatDelegate);
            view.setTag(this.tagKey, obj);
            S_2.i(this.length, view);
        }
    }
}
