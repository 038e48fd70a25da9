package app.db.converter;

import c.c.b.c.e0.h;

import java.util.ArrayList;
import java.util.List;

import n.x.f;

/**
 * Parsing is done twice over the same parts: once to size the list and once in the loop.
 */
public final class NumberListConverter {

    // Parses a comma-separated list of numbers; malformed input yields an empty list.
    public final List<Integer> parseIntList(String value) {
        try {
            List<Integer> numbers;
            if (value == null) {
                numbers = new ArrayList<Integer>();
            } else {
                String[] strArr = new String[]{","};
                Iterable parts = f.a(value, strArr, false, 0, 6);
                numbers = new ArrayList<Integer>(h.a(parts, 10));
                for (Object part : parts) {
                    // One part that Integer.parseInt rejects empties the whole list, not just that
                    // part. Null input also gives an empty list.
                    numbers.add(Integer.parseInt((String) part));
                }
            }
            return numbers;
        } catch (Exception exception) {
            return new ArrayList<Integer>();
        }
    }
}
