/*
 * Runs a click for one GridItem. Kind 0 passes the item to k on an owner of type T4.c_2. Any other
 * kind calls openIndexDetail on an owner of type IndexViewModel.
 */
package app.home;

public final class ClickAction implements T4.a_2 {
    public final int kind;
    public final Object owner;
    public final GridItem item;

    public ClickAction(Object owner, GridItem item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object c() {
        // The owner is cast without a check, so kind and owner type must agree.
        switch (kind) {
            case 0:
                ((T4.c_2) owner).k(this.item);
                return H4.n_2.a;
            default:
                ((IndexViewModel) owner).openIndexDetail(this.item);
                return H4.n_2.a;
        }
    }
}
