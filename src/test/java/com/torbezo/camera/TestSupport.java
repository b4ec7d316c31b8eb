package com.torbezo.camera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torbezo.camera.database.appRoomDatabase;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Shared waiting and database set-up for the Robolectric tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * One writer thread, so flushWrites() knows every queued write has run; a fresh database per
     * test, opened for this test's application (a ViewModel factory may still hold an earlier one).
     */
    public static void freshDatabase() throws Exception {
        Field instance = appRoomDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        appRoomDatabase old = (appRoomDatabase) instance.get(null);
        if (old != null) {
            old.close();
        }
        instance.set(null, null);
        appRoomDatabase.databaseWriteExecutor = Executors.newSingleThreadExecutor();
        appRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    public static void flushWrites() throws Exception {
        ExecutorService executor = appRoomDatabase.databaseWriteExecutor;
        executor.submit(() -> { }).get();
    }

    /** Idles the main looper until the condition holds (background work gets up to 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** The list with this id, once its adapter holds count rows and all of them are laid out. */
    public static RecyclerView grid(Activity screen, int id, int count) {
        RecyclerView grid = screen.findViewById(id);
        waitFor(() -> grid.getAdapter().getItemCount() == count && grid.getChildCount() == count);
        return grid;
    }

    /** Idles the main looper for half a second, so that background work which must not happen would show. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Observes the LiveData until a value matches, and returns that value. */
    public static <T> T await(LiveData<T> data, Predicate<T> matches) {
        Object[] seen = new Object[1];
        data.observeForever(value -> seen[0] = value);
        waitFor(() -> seen[0] != null && matches.test((T) seen[0]));
        return (T) seen[0];
    }
}
