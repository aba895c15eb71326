package com.tordatec.feicztq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app for a person to look at (README: the start command). Robolectric is the host here: it
 * creates the Application from the manifest; this class starts the stand-in server, starts the launcher
 * activity, lets it load, prints the texts on the screen and saves a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        Activity activity = AppRun.launch().get();
        AppRun.settle(Integer.getInteger("settle", 30));
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " shows:");
        AppRun.texts(screen).forEach(text -> System.out.println("  " + text));
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screenshot.png");
        run.server.stop();
    }
}
