/*
 * Builds a random ticket of three rows by nine columns and returns its cells row by row as
 * strings, with "0" for a blank. generate first picks five positions per row from cells 1 to 27
 * and draws a distinct number from each position's column range. It then groups the cells into
 * columns of three and orders each column's numbers top to bottom around its blanks. Finally it
 * gives each empty column a fresh number in a row where it blanks a cell of a full or two-number
 * column, so that row keeps its count. fillRandom, addRandom and randomNonZeroIndex are the
 * retrying random draws it relies on.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class TicketGenerator {

  /**
   * Companion has no fields, so calls through this shared instance share no state.
   */
  public static final Companion companion = new Companion(null);

  /**
   * The companion's generate under the static name Kotlin callers write.
   */
  public static final List<String> generateTicket() {
    return companion.generate();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    public final List<String> generate() {
      IntRange column1 = new IntRange(1, 9);
      IntRange column2 = new IntRange(10, 19);
      IntRange column3 = new IntRange(20, 29);
      IntRange column4 = new IntRange(30, 39);
      IntRange column5 = new IntRange(40, 49);
      IntRange column6 = new IntRange(50, 59);
      IntRange column7 = new IntRange(60, 69);
      IntRange column8 = new IntRange(70, 79);

      // Nine column ranges, at index 0 to 8. The first spans only 1 to 9, and the last spans 80 to
      // 90, eleven values.
      List<IntRange> columnRanges = CollectionsKt.listOf(column1, column2, column3, column4, column5, column6, column7, column8, new IntRange(80, 90));
      // Cell positions in draw order: row 1's five positions, then row 2's, then row 3's, 15 in
      // all.
      LinkedHashSet positions = new LinkedHashSet();
      // Holds one number per position in the same order. The numbers are distinct across the whole
      // ticket because every draw goes into this one set.
      LinkedHashSet numbers = new LinkedHashSet();
      // pick 5 of the 9 cells in each of the three rows
      for (IntRange rowRange : CollectionsKt.listOf(new IntRange(1, 9), new IntRange(10, 18), new IntRange(19, 27))) {
        LinkedHashSet rowPositions = new LinkedHashSet();
        fillRandom(rowRange, rowPositions, 5);
        // Sorting puts each row's chosen cells in left-to-right order before they join positions.
        positions.addAll(CollectionsKt.sorted(rowPositions));
      }
      Iterator positionIterator = positions.iterator();
      while (positionIterator.hasNext()) {
        int position = ((Number) positionIterator.next()).intValue();
        // Maps a position to its column index. Position 12 gives 12 % 9 = 3, so index 2 and range
        // 20 to 29. A multiple of 9, such as 18, gives index 8 and range 80 to 90.
        int columnIndex = position % 9 == 0 ? columnRanges.size() - 1 : (position % 9) - 1;
        // Each call adds exactly one new number, so numbers grows in step with positions and the
        // two stay aligned by index.
        addRandom((IntRange) columnRanges.get(columnIndex), numbers, position);
        numbers.addAll(numbers);
      }
      // A list lets the drawn numbers be read by index in insertion order.
      List numberList = CollectionsKt.toList(numbers);
      HashMap cellNumbers = new HashMap();
      int index = 0;
      for (Object next : positions) {
        int nextIndex = index + 1;
        if (index >= 0) {
          // Pairs the i-th position with the i-th drawn number, so position 12 gets the value
          // drawn from 20 to 29.
          cellNumbers.put(Integer.valueOf(((Number) next).intValue()), numberList.get(index));
          index = nextIndex;
        } else {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
      }
      // cells without a number hold 0
      int cell = 1;
      while (cell <= 27) {
        Integer key = Integer.valueOf(cell);
        if (cellNumbers.get(key) == null) {
          cellNumbers.put(key, 0);
        }
        cell++;
      }
      // Columns are keyed 1 to 9 in insertion order, and that order also fixes the left-to-right
      // order of the output.
      LinkedHashMap columns = new LinkedHashMap();
      for (int column = 1; column <= 9; column++) {
        columns.put(Integer.valueOf(column), new ArrayList());
      }
      // TreeMap walks the cells in ascending position. Each column list is therefore filled top
      // row first and ends with exactly three entries, for rows 0 to 2.
      for (Map.Entry entry : (Set<Map.Entry>) new TreeMap(cellNumbers).entrySet()) {
        // Cell 27 gives 27 % 9 = 0, which becomes column 9. Cell 21 gives column 3.
        int columnNumber = ((Number) entry.getKey()).intValue() % 9;
        if (columnNumber == 0) {
          columnNumber = 9;
        }
        List columnValues = (List) columns.get(Integer.valueOf(columnNumber));
        if (columnValues != null) {
          Intrinsics.checkExpressionValueIsNotNull(entry.getValue(), "map.value");
          columnValues.add(Integer.valueOf(((Number) entry.getValue()).intValue()));
        }
      }
      ArrayList emptyColumns = new ArrayList();
      Stack fullColumns = new Stack();
      Stack twoNumberColumns = new Stack();
      // Classifies each column by its count of non-zero cells. One number stays as is, three are
      // sorted ascending, two are sorted around their blank, and none queues the column as empty.
      for (Map.Entry entry : (Set<Map.Entry>) columns.entrySet()) {
        Iterable values = (Iterable) entry.getValue();
        ArrayList filled = new ArrayList();
        for (Object value : values) {
          if ((((Number) value).intValue() > 0 ? 1 : 0) != 0) {
            filled.add(value);
          }
        }
        boolean isFull = true;
        if (filled.size() == 1) {
          columns.put(entry.getKey(), entry.getValue());
        } else {
          if (filled.size() != 3) {
            isFull = false;
          }
          if (isFull) {
            columns.put(entry.getKey(), CollectionsKt.toMutableList((Collection) CollectionsKt.sorted((Iterable) entry.getValue())));
            // fullColumns is a stack pushed in column order, so later pops take the
            // highest-numbered full column first.
            fullColumns.add(entry.getKey());
          } else if (filled.size() == 2) {
            // reorder the two numbers while the empty cell keeps its row
            int blankRow = ((List) entry.getValue()).indexOf(0);
            ((List) entry.getValue()).remove(blankRow);
            // For [45, 0, 41] the blank is row 1. Removing it leaves [45, 41], sorting gives [41,
            // 45], and reinserting 0 at index 1 yields [41, 0, 45].
            List reordered = CollectionsKt.toMutableList((Collection) CollectionsKt.sorted((Iterable) entry.getValue()));
            ((ArrayList) reordered).add(blankRow, 0);
            columns.put(entry.getKey(), reordered);
            twoNumberColumns.add(entry.getKey());
          } else {
            emptyColumns.add(entry.getKey());
          }
        }
      }
      // Shuffling makes the donor for each remaining empty column a random two-number column
      // rather than the last one pushed.
      Collections.shuffle(twoNumberColumns);
      ArrayList filledColumns = new ArrayList();
      // give each empty column a number taken from a full column
      for (Number number : (ArrayList<Number>) emptyColumns) {
        int column = number.intValue();
        if (!fullColumns.isEmpty()) {
          filledColumns.add(Integer.valueOf(column));
          // The donor gives up its cell in the chosen row, so that row holds the same count of
          // numbers after the empty column gains one there.
          Integer fullNumber = (Integer) fullColumns.pop();
          LinkedHashSet rowSet = new LinkedHashSet();
          // Draws a single row index from 0 to 2.
          fillRandom(new IntRange(0, 2), rowSet, 1);
          int row = ((Number) CollectionsKt.first((Iterable) rowSet)).intValue();
          LinkedHashSet numberSet = new LinkedHashSet();
          // Column numbers run 1 to 9, so column - 1 is the matching range index.
          addRandom((IntRange) columnRanges.get(column - 1), numberSet, column);
          int newNumber = ((Number) CollectionsKt.first((Iterable) numberSet)).intValue();
          List columnValues = (List) columns.get(Integer.valueOf(column));
          if (columnValues != null) {
            // Only this one row changes. The donor's two remaining numbers keep their sorted
            // top-to-bottom order.
            columnValues.set(row, Integer.valueOf(newNumber));
          }
          List fullValues = (List) columns.get(fullNumber);
          if (fullValues != null) {
            fullValues.set(row, Integer.valueOf(0));
          }
          if (columnValues != null) {
            columns.put(Integer.valueOf(column), columnValues);
            Intrinsics.checkExpressionValueIsNotNull(fullNumber, "fullNumber");
            if (fullValues != null) {
              columns.put(fullNumber, fullValues);
            } else {
              Intrinsics.throwNpe();
              throw null;
            }
          } else {
            Intrinsics.throwNpe();
            throw null;
          }
        }
      }
      // Columns that got a donor are removed here and not inside the loop above. Removing from
      // emptyColumns while iterating it would throw ConcurrentModificationException.
      for (Number number : (ArrayList<Number>) filledColumns) {
        emptyColumns.remove(Integer.valueOf(number.intValue()));
      }

      // the remaining empty columns take a number from a two-number column
      for (Number number : (ArrayList<Number>) emptyColumns) {
        int column = number.intValue();
        // If no two-number column is left, this column stays all zeros.
        if (!twoNumberColumns.isEmpty()) {
          Integer twoNumber = (Integer) twoNumberColumns.pop();
          Object values = columns.get(twoNumber);
          if (values != null) {
            // Takes a row where the donor holds a number. The donor drops to one number, and the
            // empty column gains one in that same row.
            int donorRow = randomNonZeroIndex((List) values);
            LinkedHashSet numberSet = new LinkedHashSet();
            addRandom((IntRange) columnRanges.get(column - 1), numberSet, column);
            int newNumber = ((Number) CollectionsKt.first((Iterable) numberSet)).intValue();
            List columnValues = (List) columns.get(Integer.valueOf(column));
            if (columnValues != null) {
              columnValues.set(donorRow, Integer.valueOf(newNumber));
            }
            List donorValues = (List) columns.get(twoNumber);
            if (donorValues != null) {
              donorValues.set(donorRow, Integer.valueOf(0));
            }
            if (columnValues != null) {
              columns.put(Integer.valueOf(column), columnValues);
              Intrinsics.checkExpressionValueIsNotNull(twoNumber, "twoNumber");
              if (donorValues != null) {
                columns.put(twoNumber, donorValues);
              } else {
                Intrinsics.throwNpe();
                throw null;
              }
            } else {
              Intrinsics.throwNpe();
              throw null;
            }
          } else {
            Intrinsics.throwNpe();
            throw null;
          }
        }
      }
      // read the ticket row by row
      ArrayList ticket = new ArrayList();
      int rowIndex = 0;
      // Emits row 0 across columns 1 to 9 in map order, then rows 1 and 2, giving up to 27
      // strings.
      while (rowIndex <= 2) {
        for (Map.Entry entry : (Set<Map.Entry>) columns.entrySet()) {
          int value = ((Number) ((List) entry.getValue()).get(rowIndex)).intValue();
          // A zero is always appended as "0". A positive value is appended only if the same string
          // is not already in the list.
          if ((value > 0 && !ticket.contains(String.valueOf(value))) || value == 0) {
            ticket
                .add(String.valueOf(((Number) ((List) entry.getValue()).get(rowIndex)).intValue()));
          }
        }
        rowIndex++;
      }

      return ticket;
    }

    /**
     * Adds one random value per recursive call until the set's size equals count; duplicate draws
     * just recurse again. The set must start no larger than count, and the range must hold at
     * least count values, or the recursion does not stop.
     */
    public final Set<Integer> fillRandom(IntRange range, Set<Integer> set, int count) {
      if (range == null) {
        Intrinsics.checkNotNullParameter(null, "range");
        throw null;
      } else if (set == null) {
        Intrinsics.checkNotNullParameter(null, "set");
        throw null;
      } else {
        set.add(RangesKt.random(range, Random.Default));
        if (set.size() == count) {
          return set;
        }
        fillRandom(range, set, count);
        return set;
      }
    }

    /**
     * Draws indexes uniformly and redraws whenever it hits a zero, so the list must hold at least
     * one non-zero value. The result is the index of one of those values.
     */
    public final int randomNonZeroIndex(List<Integer> list) {
      if (list == null) {
        Intrinsics.checkNotNullParameter(null, "list");
        throw null;
      }
      int index = RangesKt.random(new IntRange(0, list.size() - 1), Random.Default);
      if (list.get(index).intValue() == 0) {
        return randomNonZeroIndex(list);
      }
      return index;
    }

    /**
     * Draws from range until one value is new to the set, so each call grows the set by exactly
     * one. The range must still hold a value absent from the set.
     */
    public final Set<Integer> addRandom(IntRange range, Set<Integer> set, int value) {
      if (range == null) {
        Intrinsics.checkNotNullParameter(null, "range");
        throw null;
      } else if (set == null) {
        Intrinsics.checkNotNullParameter(null, "set");
        throw null;
      } else {
        // add returns false for a value already present, which triggers another draw.
        if (set.add(RangesKt.random(range, Random.Default))) {
          return set;
        }
        addRandom(range, set, value);
        return set;
      }
    }
  }
}
