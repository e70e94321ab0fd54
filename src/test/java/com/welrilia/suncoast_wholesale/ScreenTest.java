/*
 * Gives Robolectric screen tests a fresh ApiServer for each test, plus helpers that act on
 * activities the way a user would. startServer and stopServer bracket each test and own the
 * api.host system property, which answerAll can point at a one-answer server for the rest of the
 * test. login chains launch, type, click and next, and home builds on login. click, clickFor, next
 * and pick all wait through until, which pumps the paused main looper. Helpers find views by id,
 * by button label, or through the list with id lvItems.
 */
package com.welrilia.suncoast_wholesale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welrilia.suncoast_wholesale.view.LatestSpecialActivity;
import com.welrilia.suncoast_wholesale.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/**
 * Starts the stand-in API server for each test, points the app at it with api.host, and drives
 * the screens: type, click, wait for the main looper to show a result, read the screen.
 */
public abstract class ScreenTest {

    /**
     * Created anew in startServer before every test, so server state from one test doesn't carry
     * into the next.
     */
    protected ApiServer server;
    /**
     * Null until answerAll runs; each call to answerAll stops and replaces it.
     */
    private HttpServer answering;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        // start() returns the base address on a port that is picked when the server is created and
        // so differs per test, which is why the property is set again each time.
        System.setProperty("api.host", server.start());
    }

    @After
    public void stopServer() {
        server.stop();
        // Only tests that called answerAll have a second server to stop.
        if (answering != null) {
            answering.stop(0);
        }
        System.clearProperty("api.host");
    }

    /** Points the app at a server that gives every request this HTTP status and body. */
    protected void answerAll(int status, String body) throws IOException {
        if (answering != null) {
            answering.stop(0);
        }
        // Port 0 lets the system choose a free loopback port, and backlog 0 takes the system
        // default.
        answering = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answering.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the JDK server there is no body; passing 0 would instead mean a
            // chunked body of unknown length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        answering.start();
        // Replaces the address set by startServer for the rest of the test; the seeded server
        // keeps running until stopServer.
        System.setProperty("api.host", "http://127.0.0.1:" + answering.getAddress().getPort());
    }

    /**
     * Fails the test unless the condition holds within 10 seconds (10_000_000_000 ns). It idles
     * the paused main looper once before the first check. After that it repeatedly waits up to 100
     * ms for new messages, such as results posted from background threads, and idles again. Given
     * () -> true, it only idles once and returns.
     */
    protected static void until(BooleanSupplier condition) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.nanoTime() + 10_000_000_000L;
        main.idle();
        while (!condition.getAsBoolean()) {
            // Counts whole milliseconds: with 250 ms left the poll waits 100 ms, and with 40 ms
            // left it waits 40 ms; anything under 1 ms counts as timed out.
            long remainingMs = (deadline - System.nanoTime()) / 1_000_000L;
            if (remainingMs <= 0) {
                throw new AssertionError("Timed out waiting for the screen");
            }
            main.poll(Math.min(remainingMs, 100));
            main.idle();
        }
    }

    /**
     * setup() drives the new activity through create, start, resume and visible before returning
     * it.
     */
    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits until the activity starts another screen, checks which, and launches it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeking leaves the intent queued, so getNextStartedActivity below can still take it.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names, so starting any other screen fails here with both names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The seeded customer's home screen, once it shows the specials. */
    protected static LatestSpecialActivity home() {
        LatestSpecialActivity home = login("cafe@example.com", "cafe123", LatestSpecialActivity.class);
        // Waiting for the three rows keeps tests from acting on a list that is still loading.
        until(() -> rows(home).size() == 3);
        return home;
    }

    /** Signs in on the launcher and gives the screen that it opens. */
    protected static <T extends Activity> T login(String email, String password, Class<T> type) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        // The button is found by its label string rather than its id; the wait in next covers the
        // sign-in request.
        click(login, R.string.log_in);
        return next(login, type);
    }

    protected static void type(Activity activity, int editTextId, String text) {
        ((EditText) activity.findViewById(editTextId)).setText(text);
    }

    protected static String text(Activity activity, int textViewId) {
        return ((TextView) activity.findViewById(textViewId)).getText().toString();
    }

    protected static String message(Activity activity) {
        return text(activity, R.id.tvMessage);
    }

    /** Clicks the button labelled with the string and waits until the looper is idle. */
    protected static void click(Activity activity, int labelId) {
        // If no button carries the label, findButton gives null and performClick throws a
        // NullPointerException.
        findButton(activity.getWindow().getDecorView(), activity.getString(labelId)).performClick();
        // Only idles the main looper once, running what the click posted there; it does not wait
        // for replies still in flight.
        until(() -> true);
    }

    /** Clears the message line, clicks the button and waits until the line shows the text. */
    protected static void clickFor(Activity activity, int labelId, String message) {
        ((TextView) activity.findViewById(R.id.tvMessage)).setText("");
        // Because the line was cleared first, a message left over from an earlier action can't end
        // the wait before this click's own message arrives.
        click(activity, labelId);
        until(() -> message(activity).equals(message));
    }

    /**
     * Searches depth-first from the given view. The first Button in child order whose text equals
     * the label exactly wins; the result is null when none does.
     */
    private static View findButton(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows that the screen's list shows. */
    protected static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.lvItems);
        List<String> rows = new ArrayList<>();
        // The adapter is null until the screen sets one, which gives an empty list rather than an
        // error.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is its adapter item's toString, so tests match on whatever text that gives.
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    /** Chooses the first row of the list that contains the text. */
    protected static void choose(Activity activity, String text) {
        ListView list = activity.findViewById(R.id.lvItems);
        List<String> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // Marks the row as checked in the list's choice state; it does not perform an item
                // click.
                list.setItemChecked(i, true);
                return;
            }
        }
        // The failure message lists every row, to show what was on screen.
        throw new AssertionError(text + " is not in " + rows);
    }

    /** Picks the item of the latest dialog that contains the text. */
    protected static void pick(String text) {
        // Any dialog counts, including one shown before this call, because the latest dialog is
        // cleared only once an item is picked.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().contains(text)) {
                shadowOf(dialog).clickOnItem(i);
                // Clearing the latest dialog makes a later pick wait for a new dialog instead of
                // finding this one again.
                ShadowAlertDialog.reset();
                until(() -> true);
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }
}
