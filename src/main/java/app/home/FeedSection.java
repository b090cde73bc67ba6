/*
 * Holds every argument for one call to WeatherContent.TagSection so it can be replayed later. j
 * uses the stored values to redraw the section with the given composer.
 */
package app.home;

import M.p_2;

import Y.l_2;

import ui.WeatherContent;

import java.util.List;

public final class FeedSection implements T4.e_2 {
    public final long color;
    public final int changedFlags;
    public final float height;
    public final int index;
    public final l_2 modifier;
    public final List items;
    public final String title;
    public final float width;

    public FeedSection(String title, List items, l_2 modifier, long color, float width, float height, int changedFlags, int index) {
        this.title = title;
        this.items = items;
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the stored flags before M.d_2.N. The integer passed to j is read but
        // not used.
        int changed = M.d_2.N(this.changedFlags | 1);
        String label = this.title;
        float height = this.height;
        int index = this.index;
        // index goes in the final argument position, where CardContent passes 56 or 48 directly.
        WeatherContent.TagSection(label, this.items, this.modifier, this.color, this.width, height, composer, changed, index);
        return H4.n_2.a;
    }
}
