/*
 * Generates 1000 tickets and checks each one against the layout rules. A ticket has 27 cells in
 * three rows of nine and five numbers per row. Every column is filled at least once, in ascending
 * order, from its own range, giving 15 distinct numbers in all.
 */
package app.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Under Robolectric: kotlin.random reads android.os.Build, which a plain JVM test would break for the tests after it. */
@RunWith(RobolectricTestRunner.class)
public class TicketGeneratorTest {

    @Test
    public void everyTicketKeepsTheRules() {
        for (int t = 0; t < 1000; t++) {
            List<String> ticket = TicketGenerator.generateTicket();
            assertEquals(ticket.toString(), 27, ticket.size());
            // Cells arrive as numeric strings, row by row, and 0 marks an empty cell.
            int[] cells = ticket.stream().mapToInt(Integer::parseInt).toArray();
            Set<Integer> numbers = new HashSet<>();
            for (int row = 0; row < 3; row++) {
                int filled = 0;
                for (int col = 0; col < 9; col++) {
                    filled += cells[row * 9 + col] != 0 ? 1 : 0;
                }
                assertEquals(ticket + " row " + row, 5, filled);
            }
            for (int col = 0; col < 9; col++) {
                // Column 0 covers 1 to 9, column 8 covers 80 to 90, and each column between covers
                // col*10 to col*10+9. For example, column 3 covers 30 to 39.
                int low = col == 0 ? 1 : col * 10;
                int high = col == 8 ? 90 : col * 10 + 9;
                int last = 0;
                for (int row = 0; row < 3; row++) {
                    int value = cells[row * 9 + col];
                    if (value != 0) {
                        assertTrue(ticket + " column " + col, value >= low && value <= high && value > last);
                        last = value;
                        numbers.add(value);
                    }
                }
                assertTrue(ticket + " empty column " + col, last > 0);
            }
            assertEquals(ticket.toString(), 15, numbers.size());
        }
    }
}
