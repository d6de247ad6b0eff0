/*
 * Polls a condition for background jobs under Robolectric's paused main looper, running posted
 * main-thread work between checks so that results sent back from worker threads get delivered, and
 * fails the test if the condition is still false after a minute.
 */
package com.belvavik.passportsizephoto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** For the jobs that work on their own threads (Volley, saving, filtering, erasing) and report to the main looper. */
public class Waits {

    /** Runs posted work, then waits for done, a minute at most (ample for a slow machine). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // nanoTime is monotonic, so changes to the wall clock can neither shorten nor stretch the
        // minute.
        long end = System.nanoTime() + 60_000_000_000L;
        // Idling once before the first check lets a condition that is met by already-posted work
        // pass without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not done after a minute", done.getAsBoolean());
    }
}
