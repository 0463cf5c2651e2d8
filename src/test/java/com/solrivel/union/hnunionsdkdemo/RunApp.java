/*
 * Starts the activity once and replays a script of page calls read from the calls system property.
 * After each step it prints the last script sent to the page, any dialog showing and any toast,
 * and at the end whether the activity is finishing. Page calls are found by reflection on the
 * bridge object the activity registered, so they take the same path as the page's calls.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric with its log on stdout, then plays the calls given in the
 * calls property, each word one call: a JavaToJs method as the page calls it (name:arg,arg),
 * back for the back key, or cancel for the quit dialog's Cancel. Not a test: the README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        Object page = shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
        // An absent or blank property trims to an empty string, which split returns as one empty
        // word, and that word is skipped below.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("> " + call);
            if (call.equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (call.equals("cancel")) {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                }
            } else {
                callPage(page, call);
            }
            // Runs anything the step posted to the main looper before the step's results are
            // printed.
            shadowOf(Looper.getMainLooper()).idle();
            // The last script is never cleared, so a step that sends nothing prints the previous
            // step's script again.
            System.out.println("page received: " + shadowOf(GameMainActivity.webview).getLastEvaluatedJavascript());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + shadowOf(dialog).getMessage());
            }
            ShadowDialog.reset();
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
        System.out.println("finishing: " + activity.isFinishing());
    }

    private static void callPage(Object page, String call) throws Exception {
        // For example, onEventValue:coins,3 gives the name onEventValue and the args coins and 3.
        // A word with no colon has no args.
        String name = call.split(":", 2)[0];
        String[] args = call.contains(":") ? call.split(":", 2)[1].split(",") : new String[0];
        for (Method method : page.getClass().getMethods()) {
            // A method matches only by name, annotation and argument count, so send and other
            // unannotated methods cannot be reached this way.
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                    && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    // parseBoolean gives true only for "true" in any letter case and false for
                    // anything else. parseInt throws on a non-number, which ends the run.
                    values[i] = type == boolean.class ? (Object) Boolean.parseBoolean(args[i])
                            : type == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
                }
                method.invoke(page, values);
                return;
            }
        }
        System.out.println("the page has no call " + call);
    }
}
