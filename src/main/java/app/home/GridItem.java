/*
 * Immutable value record for one grid entry: image resource, title, subtitle and content. Equality
 * and hashing use all four fields, so two items with equal fields are interchangeable, for example
 * as keys in the changed checks in CardContent.
 */
package app.home;

import codegen.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class GridItem {
    public final int imageRes;
    public final String title;
    public final int subtitle;
    public final String content;

    public GridItem(String title, int imageRes, int subtitle, String content) {
        // A null title or content is rejected here, so hashCode and toString can read them without
        // null checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.imageRes = imageRes;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GridItem) {
                GridItem gridItem = (GridItem) obj;
                // Equal only when all four fields match; ints are compared with == and strings
                // through Intrinsics.areEqual.
                if (this.imageRes == gridItem.imageRes && Intrinsics.areEqual(this.title, gridItem.title) && this.subtitle == gridItem.subtitle && Intrinsics.areEqual(this.content, gridItem.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of imageRes times 31, folds in title and then subtitle through
        // DataClassHelpers.hashAfter, and adds the hash of content. The same fields as equals are
        // used.
        return this.content.hashCode() + DataClassHelpers.hashAfter(this.subtitle, DataClassHelpers.hashAfter(this.title, Integer.hashCode(this.imageRes) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GridItem(imageRes=");
        sb.append(this.imageRes);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", content=");
        // Appends content and the closing ')'.
        return DataClassHelpers.finishWithString(sb, this.content, ')');
    }
}
