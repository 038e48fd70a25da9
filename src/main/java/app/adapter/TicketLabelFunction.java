package app.adapter;

/**
 * Maps a number to its ticket label, e.g. 7 to "T-7".
 */
public final class TicketLabelFunction extends n.s.c.i_2 implements n.s.b.l_2 {
    public static final TicketLabelFunction INSTANCE = new TicketLabelFunction();

    public TicketLabelFunction() {
        super(1);
    }

    @Override
    public Object b(Object it) {
        // intValue truncates, so 7.9 also gives "T-7". A non-Number argument throws
        // ClassCastException.
        return "T-" + ((Number) it).intValue();
    }
}
