package app.weather.ui;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.j_2;

public final class ViewModelStoreSupplier extends U4.j_2 implements T4.a_2 {
    public final Object fragmentOwner$delegate;

    public ViewModelStoreSupplier(H4.e_2 lazy, int i) {
        super(0);
        this.kind = i;
        this.fragmentOwner$delegate = lazy;
    }

    /**
     * Even kinds return the owner's j(); odd kinds return the owner's a(), or N1.a_2.b when the
     * owner is no j_2. The owner is read from the lazy on each call, so it is resolved only on
     * first use.
     */
    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                return ((a0_2) ((H4.e_2) fragmentOwner$delegate).getValue()).j();
            }
            case 1: {
                a0_2 owner = (a0_2) ((H4.e_2) fragmentOwner$delegate).getValue();
                j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
                return factoryOwner != null ? factoryOwner.a() : N1.a_2.b;
            }
            case 2: {
                return ((a0_2) ((H4.e_2) fragmentOwner$delegate).getValue()).j();
            }
            case 3: {
                a0_2 owner = (a0_2) ((H4.e_2) fragmentOwner$delegate).getValue();
                j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
                return factoryOwner != null ? factoryOwner.a() : N1.a_2.b;
            }
            case 4: {
                return ((a0_2) ((H4.e_2) fragmentOwner$delegate).getValue()).j();
            }
            case 5: {
                a0_2 owner = (a0_2) ((H4.e_2) fragmentOwner$delegate).getValue();
                j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
                return factoryOwner != null ? factoryOwner.a() : N1.a_2.b;
            }
            case 6: {
                return ((a0_2) ((H4.e_2) fragmentOwner$delegate).getValue()).j();
            }
            default: {
                a0_2 owner = (a0_2) ((H4.e_2) fragmentOwner$delegate).getValue();
                j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
                return factoryOwner != null ? factoryOwner.a() : N1.a_2.b;
            }
        }
    }
    public final int kind;
}
