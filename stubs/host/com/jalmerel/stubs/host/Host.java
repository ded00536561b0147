/*
 * HOST for running the app on this machine: Robolectric plays Android. Launches the launcher activity
 * the way Android does, follows the activities the app starts, and tells what a screen shows.
 * Used by StartApp (the start command) and by the tests.
 */
package com.jalmerel.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmerel.jalmerel.domain.executor.ThreadExecutor;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public final class Host {
    private Host() {
    }

    /** Starts the app as the launcher does and returns the activity in front once it settles. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return settle(start(launcher));
    }

    /** Shows the activity that {@code from} started last, and what it starts in turn; null if none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : settle(start(next));
    }

    /** Creates the activity an intent names and, unless it finished in onCreate, starts and resumes it, as Android does. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
            Activity activity = controller.get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the activities that finishing ones hand on to, as Android brings the next to the front. */
    private static Activity settle(Activity activity) {
        while (activity.isFinishing()) {
            Activity next = follow(activity);
            if (next == null) return activity;
            activity = next;
        }
        return activity;
    }

    /**
     * Lets the app's background work (the interactors' thread pools) and what it posts to the main
     * thread run until both are quiet, as a user waits for a screen to settle.
     */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 1500 && quiet < 2; i++) {
            ShadowLooper.idleMainLooper();
            quiet = poolsIdle() && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            if (quiet < 2) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        if (quiet < 2) throw new IllegalStateException("the app did not settle in 15 s");
    }

    /**
     * No thread of a pool is at work, and the interactors' shared pool (ThreadExecutor) has neither a
     * task queued nor one running: a worker parked in getTask may be about to take a task just submitted.
     */
    private static boolean poolsIdle() {
        ThreadPoolExecutor shared = ThreadExecutor.getThreadPoolExecutor();
        if (shared != null && (!shared.getQueue().isEmpty() || shared.getActiveCount() > 0)) return false;
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (!thread.getKey().getName().startsWith("pool-")) continue;
            boolean worker = false, waiting = false;
            for (StackTraceElement frame : thread.getValue()) {
                worker |= frame.getMethodName().equals("runWorker");
                waiting |= frame.getMethodName().equals("getTask");
            }
            if (worker && !waiting) return false;
        }
        return true;
    }

    /** The texts a user sees on the activity's screen, one per line. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(view instanceof EditText ? "  [" + shown + "]" : "  " + shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
