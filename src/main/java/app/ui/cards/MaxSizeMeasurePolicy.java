/*
 * Measures each child with the incoming constraints and reports a square whose side is the larger
 * of the widest width and the tallest height. It hands the measured children and that side to
 * ListLayoutContent for placement. For example, children of 40×10 and 20×30 give width 40 and
 * height 30, so the square is 40×40.
 */
package app.ui.cards;

import I4.n_2;
import I4.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import u0.B_2;
import u0.C_2;
import u0.D_2;
import u0.E_2;
import u0.K_2;

import unnamed.ListLayoutContent;

/** Measures all children and sizes the layout to a square as large as the widest or tallest child. */
public final class MaxSizeMeasurePolicy implements C_2 {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final D_2 h(E_2 measurable, List measures, long constraints) {
        // The list is pre-sized from the child count, and children are measured in their original
        // order.
        ArrayList<K_2> mutablePlaceables = new ArrayList<>(n_2.B0(measures));
        for (Object measure : measures) {
            K_2 placeable = ((B_2) measure).b(constraints);
            mutablePlaceables.add(placeable);
        }
        int width;
        Iterator<K_2> iterator = mutablePlaceables.iterator();
        // A layout with no children throws NoSuchElementException, so at least one child is
        // required.
        if (iterator.hasNext()) {
            width = iterator.next().a;
            while (iterator.hasNext()) {
                int next = iterator.next().a;
                if (width < next) {
                    width = next;
                }
            }
        } else {
            throw new NoSuchElementException();
        }
        int height;
        // The heights take a second pass over the same measured list, using field b where the
        // width pass used a.
        iterator = mutablePlaceables.iterator();
        if (iterator.hasNext()) {
            height = iterator.next().b;
            while (iterator.hasNext()) {
                int next = iterator.next().b;
                if (height < next) {
                    height = next;
                }
            }
        } else {
            throw new NoSuchElementException();
        }
        int maxSize = Math.max(width, height);
        ListLayoutContent listLayoutContent = new ListLayoutContent(mutablePlaceables, maxSize, 1);
        // The side is passed twice, so the reported width and height are always equal.
        return measurable.S(maxSize, maxSize, v_2.a, listLayoutContent);
    }
}
