/*
 * Drives the app's real start in a Robolectric sandbox: it builds the launcher activity from its
 * intent, accepts the consent dialog if one is showing, then keeps opening whatever activity the
 * current one starts. It stops after five screens or when nothing new starts, clicks through the
 * tab bar if one is present, and writes a picture of the final window. Every step ends by calling
 * idle, which runs the main looper and sleeps briefly so that replies from the local server's
 * threads can come back. The loopback server is stopped in a finally block, so it is released even
 * when a screen throws.
 */
package com.pelmevex.app204634.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.JsonFolderServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start as Android runs it (README "Start"): the application from the manifest, the launcher
 * StartActivity, the privacy dialog agreed to as a user would, then each screen the start opens, with
 * the API served from -Dstart.data by the loopback JsonFolderServer. Skipped unless start.data is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartRun {

    /**
     * Holds the real VM name from before the class ran, so that jvm() can put it back after every
     * test here has finished.
     */
    private static String vmName;

    /**
     * As on Android (Dalvik/ART report "Dalvik"), so Retrofit posts its callbacks to the main looper.
     */
    @BeforeClass
    public static void androidVm() {
        vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void jvm() {
        // Restores the saved name so that later test classes in the same JVM see the real VM
        // again.
        System.setProperty("java.vm.name", vmName);
    }

    @Test
    public void start() throws Exception {
        String data = System.getProperty("start.data");
        // A failed assumption marks the test as skipped rather than failed, and it happens before
        // the server is created.
        Assume.assumeTrue("set -Dstart.data=<folder of JSON answers>", data != null);
        // Answers come from the given folder on port 8080. Every path after this point ends in the
        // finally that stops the server.
        JsonFolderServer server = JsonFolderServer.start(new File(data), 8080);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), "com.pelmevex.app204634.activity.StartActivity");
            Activity activity = open(launcher);
            // The latest dialog is null, or no longer showing, when the start did not raise one.
            // In that case the walk goes straight on to the started screens.
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                print("dialog", consent.getWindow().getDecorView());
                agree(consent);
            }
            // Follows at most five started screens. Each opened activity becomes the one whose
            // starts are checked next, and a null from the wait ends the walk early.
            for (int screens = 0; screens < 5; screens++) {
                Intent next = waitForNextActivity(activity);
                if (next == null) {
                    break;
                }
                activity = open(next);
            }
            selectTabs(activity);
            save(activity.getWindow().getDecorView(), new File(System.getProperty("start.shot", "target/start.png")));
        } finally {
            server.stop();
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The intent must name a concrete class. asSubclass throws if that class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has been laid out before it is printed.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Gives posted work and the first network replies time to land before the screen's texts
        // are read.
        idle(Duration.ofMillis(200));
        print(type.getSimpleName(), controller.get().getWindow().getDecorView());
        return controller.get();
    }

    /**
     * On the main tab screen, clicks each item of the tab bar in turn and prints the page shown.
     */
    private void selectTabs(Activity activity) {
        // The tab bar is null on any screen that lacks it, and then no tab is clicked.
        ViewGroup bar = activity.findViewById(R.id.ll_main_tab_bottom);
        if (bar == null) {
            return;
        }
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            tab.performClick();
            // Twenty rounds add one second to the looper clock and roughly 400 ms of real sleep,
            // which gives the tab page time to load.
            for (int wait = 0; wait < 20; wait++) {
                idle(Duration.ofMillis(50));
            }
            // Each tab item must contain at least one TextView. The first one found depth-first is
            // used as the tab's name.
            print("tab " + texts(tab).get(0).getText(), activity.findViewById(R.id.fl_main_tab_content));
        }
    }

    /**
     * Ticks the agreement (the clickable check image that starts the hint row), then presses the
     * agree button.
     */
    private void agree(Dialog dialog) {
        // The label is read from the dialog's own context, so it matches the resources the dialog
        // uses.
        String agree = dialog.getContext().getString(R.string.agree);
        for (TextView text : texts(dialog.getWindow().getDecorView())) {
            // Buttons are TextViews too, so they are excluded here and handled only in the second
            // pass.
            if (text.getText() instanceof Spanned && !(text instanceof Button)) {
                Spanned spanned = (Spanned) text.getText();
                for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                    // Only a span at offset 0 is clicked. Spans that begin later in the same text
                    // are left alone.
                    if (spanned.getSpanStart(span) == 0) {
                        span.onClick(text);
                    }
                }
            }
        }
        // The button is pressed only after the tick has been done. contentEquals compares the
        // label with the button's CharSequence text whatever its type.
        for (TextView text : texts(dialog.getWindow().getDecorView())) {
            if (text instanceof Button && agree.contentEquals(text.getText())) {
                text.performClick();
            }
        }
        // Runs the dismissal and whatever the agreement posts before the caller looks for a
        // started screen.
        idle(Duration.ofMillis(200));
    }

    private Intent waitForNextActivity(Activity activity) {
        // 150 polls give about 15 seconds of looper time and 3 seconds of real sleep before the
        // method gives up with null.
        for (int i = 0; i < 150; i++) {
            // Starts made through the application are checked first, and the activity's own queue
            // is checked second. Each read removes the intent it returns.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            // An implicit intent with no component is consumed and skipped, because open needs a
            // class name.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            idle(Duration.ofMillis(100));
        }
        return null;
    }

    /**
     * Lets the main looper run and the clock move on while the network threads answer.
     */
    private void idle(Duration duration) {
        // Moves the paused main looper's clock forward and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        try {
            // Real sleep lets background threads finish. The idle that follows then runs whatever
            // they posted meanwhile.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void print(String screen, View root) {
        StringBuilder line = new StringBuilder("screen: ").append(screen);
        for (TextView text : texts(root)) {
            // isShown is false for a view that is hidden itself or sits under a hidden parent, and
            // empty texts are skipped.
            if (text.isShown() && text.length() > 0) {
                line.append("\n  ").append(text.getText());
            }
        }
        System.out.println(line);
    }

    private List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        // Collects views depth-first in child order, including Buttons and EditTexts. A TextView's
        // own children are never searched.
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private void save(View root, File file) throws Exception {
        // createBitmap rejects a zero size, so a root that was never laid out gives a 1×1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The absolute path ensures that a bare name such as start.png still has a parent
        // directory to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getPath());
    }
}
