// Replaces the Welvovel base library's UtilsLogger: alerts go to standard error, coloured logs to standard output.
package org.welvovel.base.utils;

public class UtilsLogger {

    public static void alertDeveloper(String message) {
        System.err.println("ALERT: " + message);
    }

    public static void alertDeveloper(String message, Exception e) {
        alertDeveloper(message + " " + e);
    }

    public static void logPurple(String label, String message) {
        System.out.println("\u001B[35m" + label + ": " + message + "\u001B[0m");
    }
}
