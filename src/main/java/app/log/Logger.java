/*
 * Fans each log message and throwable out to every Tree in the shared trees array. The static
 * methods and the forest tree loop over the same array, so both reach the same trees.
 */
package app.log;

import java.util.ArrayList;

public final class Logger {
    public static final Tree[] EMPTY_TREES = new Tree[0];
    /**
     * Starts as EMPTY_TREES, so calls made before any assignment do nothing. It is volatile so
     * that other threads see a newly assigned array.
     */
    public static volatile Tree[] trees;
    public static final Tree forest;

    public abstract static class Tree {
        public Tree() {
            new ThreadLocal<>();
        }

        public abstract void log(String message, Object... args);

        public abstract void logThrowable(Throwable throwable);
    }

    static {
        new ArrayList<>();
        trees = EMPTY_TREES;
        // Dispatches every call to all planted trees.
        forest = new Tree() {
            @Override
            public void log(String message, Object... args) {
                for (Tree tree : trees) {
                    tree.log(message, args);
                }
            }

            @Override
            public void logThrowable(Throwable throwable) {
                for (Tree tree : trees) {
                    tree.logThrowable(throwable);
                }
            }
        };
    }

    public static void log(String message, Object... args) {
        // The enhanced for reads the array reference once, so an array assigned during the loop is
        // used only from the next call.
        for (Tree tree : trees) {
            tree.log(message, args);
        }
    }

    public static void logThrowable(Throwable throwable) {
        for (Tree tree : trees) {
            tree.logThrowable(throwable);
        }
    }
}
