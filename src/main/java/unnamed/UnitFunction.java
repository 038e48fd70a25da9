/*
 * Provides a zero-argument Kotlin function. Its invoke returns Unit.INSTANCE for variants 0, 1 and
 * 2 and throws NullPointerException for any other variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function0 {
    /**
     * Shared instances. Every variant returns the same Unit.INSTANCE, so they differ only in the
     * variant field.
     */
    public static final UnitFunction VARIANT_0 = new UnitFunction(0);
    public static final UnitFunction VARIANT_1 = new UnitFunction(1);
    public static final UnitFunction VARIANT_2 = new UnitFunction(2);

    public final int variant;

    public UnitFunction(int variant) {
        // Lambda takes the arity, which is 0 here to match Function0.
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    // Reached only for a variant outside 0 to 2 passed to the public constructor.
                    throw null;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
