package com.valvivio.learnSpanish;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvivio.learnSpanish.database.SkorDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Helpers for the Robolectric tests: waiting on background work and a fresh database. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper's due work until the condition holds, letting background threads finish. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the call on a background thread, as Room requires, and returns its result. */
    public static <T> T background(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Closes the shared database so the next test opens its own. */
    public static void closeDatabase() throws Exception {
        Field field = SkorDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        SkorDatabase db = (SkorDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }
}
