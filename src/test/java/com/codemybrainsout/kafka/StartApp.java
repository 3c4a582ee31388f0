/*
 * Runs the app from launch to its first real screen under Robolectric with native graphics, so
 * drawing gives real pixels, then reports that screen as a list of texts and as an image. Host
 * launches the app, idles it, walks the view tree for texts and takes the screenshot; the loop in
 * between gives the screen's image loading time to finish.
 */
package com.codemybrainsout.kafka;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): launches the app as a phone would, lets the splash delay pass,
 * allows the permissions it asks for, then prints the screen that shows and draws it to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity shown = Host.dashboard();
        for (int i = 0; i < 20; i++) {
            // Lets the screen's image loads, which run on their own threads, land.
            Thread.sleep(25);
            Host.idle(50);
        }
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        for (String text : Host.texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // The path is relative to the directory the test runs in.
        File png = new File("target/start.png");
        Host.screenshot(shown, png);
        System.out.println("Screen drawn to " + png.getPath());
    }
}
