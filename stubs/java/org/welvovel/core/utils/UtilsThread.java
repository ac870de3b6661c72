// Replaces the Welvovel core library's UtilsThread: a sleep that keeps the thread's interrupt.
package org.welvovel.core.utils;

public class UtilsThread {

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
