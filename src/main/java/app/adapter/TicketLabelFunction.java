/*
 * Kotlin one-argument function that labels a ticket number, e.g. 7 gives "T-7"; the argument must
 * be a Number, and intValue drops any fraction.
 */
package app.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TicketLabelFunction extends Lambda implements Function1 {
    public static final TicketLabelFunction INSTANCE = new TicketLabelFunction();

    public TicketLabelFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return "T-" + ((Number) it).intValue();
    }
}
