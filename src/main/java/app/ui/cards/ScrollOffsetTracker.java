/*
 * Writes one coordinate reading into a shared f0_2 state, chosen by kind. Kind 0 stores the upper
 * 32 bits of r(). Kind 1 stores them only when they exceed the current value. Any other kind
 * stores the lower 32 bits.
 */
package app.ui.cards;

import H4.n_2;

import M.f0_2;

import u0.p_2;

public final class ScrollOffsetTracker implements T4.c_2 {
    public final int kind;
    public final f0_2 scrollState;

    public ScrollOffsetTracker(f0_2 scrollState, int kind) {
        this.scrollState = scrollState;
        this.kind = kind;
    }

    @Override
    public final Object k(Object coordinatesArg) {
        p_2 coordinates = (p_2) coordinatesArg;
        switch (this.kind) {
            case 0:
                U4.i_2.e(coordinates, "coordinates");
                // r() packs two ints into one long. Shifting right by 32 keeps the upper int, so
                // 0x000000C800000064 gives 200.
                int i = (int) (coordinates.r() >> 32);
                this.scrollState.i(i);
                return n_2.a;
            case 1:
                U4.i_2.e(coordinates, "coordinates");
                int i2 = (int) (coordinates.r() >> 32);
                f0_2 state = this.scrollState;
                // Kind 1 keeps a running maximum, so a smaller reading never lowers the stored
                // value.
                if (i2 > state.h()) {
                    int i3 = (int) (coordinates.r() >> 32);
                    state.i(i3);
                }
                return n_2.a;
            default:
                U4.i_2.e(coordinates, "coordinates");
                // The mask keeps the lower int, so 0x000000C800000064 gives 100.
                int i4 = (int) (coordinates.r() & 4294967295L);
                this.scrollState.i(i4);
                return n_2.a;
        }
    }
}
