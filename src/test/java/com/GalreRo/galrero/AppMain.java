/*
 * Runs StartApp once through JUnitCore from a plain main method. It prints each failure's header,
 * message and trace to standard error, then a one-line summary, and exits with status 0 on success
 * or 1 otherwise.
 */
package com.GalreRo.galrero;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for "start the app": runs the Robolectric-run StartApp through JUnitCore. */
public class AppMain {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.out.println("APP run " + (r.wasSuccessful() ? "ok" : "failed") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
