/*
 * Launches whatever activity the manifest names as launcher, then replays a script of calls on it
 * by reflection and prints what each call produced. After each call the main looper is idled, so
 * queued ad and SDK work runs, and report prints only what is new since the previous report.
 */
package com.sy.tower;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the Unity scripts' part. Launches the manifest's launcher activity, then makes
 * the calls in the file -Dcalls names, one a line ("method" or "method argument"), and prints what
 * went to Unity, the toasts and the activities started.
 * mvn test -Dtest=Start -Dcalls=calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher is not MainActivity or a subclass
        // of it.
        Class<? extends MainActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        report(activity);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
            // The split limit of 2 keeps any spaces inside the argument, so "pay a,b c" passes
            // "a,b c" whole. A blank line gives an empty name and is skipped.
            String[] call = line.trim().split(" ", 2);
            if (call[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (call[0].equals("doPost")) {
                // doPost answers on a thread of its own: wait for the answer
                Set<Thread> before = Thread.getAllStackTraces().keySet();
                activity.doPost(new JSONObject(call[1]));
                // Each thread that did not exist before the call is joined for up to a minute;
                // this catches doPost's worker, but also any unrelated thread started in the
                // meantime.
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    if (!before.contains(thread)) {
                        thread.join(60000);
                    }
                }
            } else if (call.length == 1) {
                // getMethod finds only a public method with exactly this signature; a wrong name,
                // or a method that takes an argument, throws NoSuchMethodException and ends the
                // run.
                MainActivity.class.getMethod(call[0]).invoke(activity);
            } else {
                MainActivity.class.getMethod(call[0], String.class).invoke(activity, call[1]);
            }
            shadowOf(Looper.getMainLooper()).idle();
            report(activity);
        }
    }

    /**
     * The counts already printed; they carry over between report calls, so earlier output is not
     * printed again.
     */
    private int unitySeen;
    private int toastsSeen;

    private void report(MainActivity activity) {
        for (; unitySeen < UnityPlayer.messages.size(); unitySeen++) {
            System.out.println("  unity: " + UnityPlayer.messages.get(unitySeen));
        }
        // ShadowToast gives only the latest text, so when one call shows several toasts, only the
        // last one is printed.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity removes each intent as it returns it, so the loop empties the
        // queue and no intent is printed twice.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("  opened: " + started.getAction() + " " + started.getData());
        }
    }
}
