package com.tordatec.feicztq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app for a person to look at (README: the start command). Robolectric is the host: it creates
 * the Application from the manifest; AppTest starts the stand-in server; this starts the launcher
 * activity, lets it load, prints the texts on the screen and saves a screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        settle(Integer.getInteger("settle", 30));
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " shows:");
        texts(screen).forEach(text -> System.out.println("  " + text));
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screenshot.png");
    }
}
