/*
 * Runs no assertions; it walks the app's screens. launch builds each activity from the class named
 * in an intent. The main loop follows getNextStartedActivity from screen to screen until one
 * starts nothing. When the launcher starts nothing, the first Button on its screen is pressed
 * instead. After three seconds of idling, print writes out every visible TextView depth-first, and
 * the decor view is drawn into an ARGB bitmap.
 */
package com.norrotro.app.patient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would: the server stand-in as proxy, a device location, the
 * launcher activity followed to the main screen; prints its texts and writes target/screen.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        // The fix is set on the shadow LocationManager before any activity starts, so a screen
        // asking for a location gets this one.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is expected to move on by itself; if it starts nothing, the guide is taken
        // to be on screen.
        Activity activity = launch(launch);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null)
            next = startFromGuide(activity);
        // Stops at the first screen that starts no other, and that screen is the one printed and
        // drawn.
        while (next != null) {
            activity = launch(next);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Waits three seconds of wall time while idling the main looper, so that requests on
        // worker threads can finish and their results be shown; the condition is only the clock.
        long settled = System.currentTimeMillis() + 3000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settled);

        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The decor view must already be laid out, because its size sizes the bitmap; the
        // qualifiers give a 360 by 640 dp xhdpi screen, that is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so target/ is taken from the working directory, which for a Maven run
        // is the module directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so the intent must be
        // explicit.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** On the first start the guide shows: its start button goes on. */
    private static Intent startFromGuide(Activity activity) {
        // Takes the first Button found depth-first; with none, the walk ends on the launcher
        // screen.
        View button = find(activity.getWindow().getDecorView(), android.widget.Button.class);
        if (button == null)
            return null;
        button.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first view that is an instance of type, the root included;
     * returns null when none is found.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void print(View view) {
        // Skips a view that is hidden or lies entirely outside the visible area, and with it the
        // whole subtree below it.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect()))
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
