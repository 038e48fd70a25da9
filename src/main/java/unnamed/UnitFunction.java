package unnamed;

import n.n_2;
import n.s.b.a;
import n.s.c.i_2;

public final class UnitFunction extends i_2 implements a {
    /**
     * Shared instances. Every variant returns the same n_2.a, so they differ only in the variant
     * field.
     */
    public static final UnitFunction VARIANT_0 = new UnitFunction(0);
    public static final UnitFunction VARIANT_1 = new UnitFunction(1);
    public static final UnitFunction VARIANT_2 = new UnitFunction(2);

    public final int variant;

    public UnitFunction(int variant) {
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Any variant outside 0 to 2 throws NullPointerException.
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    throw null;
                }
                return n_2.a;
            }
            return n_2.a;
        }
        return n_2.a;
    }
}
