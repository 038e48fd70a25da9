/*
 * Turns a comma-separated string of integers into a List<Integer>. It returns a fresh empty list
 * for null or for any string that does not fully parse.
 */
package app.db.converter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class NumberListConverter {

    // Parses a comma-separated list of numbers; malformed input yields an empty list.
    public final List<Integer> parseIntList(String value) {
        try {
            List<Integer> numbers;
            if (value == null) {
                numbers = new ArrayList<Integer>();
            } else {
                Iterable parts = StringsKt.split(value, new String[]{","}, false, 0);
                numbers = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (Object part : parts) {
                    // One bad part empties the whole result: "1,2,x" throws on "x" and yields [],
                    // and "1, 2" fails too because the space before 2 is not trimmed.
                    numbers.add(Integer.parseInt((String) part));
                }
            }
            return numbers;
        } catch (Exception exception) {
            return new ArrayList<Integer>();
        }
    }
}
