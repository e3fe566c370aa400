/*
 * Opens the editor activity second under Robolectric on a photo path taken from a system property,
 * then either prints why it closed or saves a picture of its whole screen.
 */
package com.evnonex.funnyframesfunny;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start: Android starts second with the photo's path in the extra "imagepath"; here Robolectric
 * is the host. Run it with: mvn -q test -Dtest=Launch -Dimagepath=/path/to/photo.jpg
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Without -Dimagepath, System.getProperty returns null, so the extra carries null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), second.class)
                .putExtra("imagepath", System.getProperty("imagepath"));
        // setup drives create, start and resume and makes the window visible, so the decor view is
        // laid out before it is drawn.
        second activity = Robolectric.buildActivity(second.class, intent).setup().get();
        // An activity that finished during setup has toasted its reason, such as an unsupported
        // format, so that text is printed instead of a picture.
        if (activity.isFinishing()) {
            System.out.println("second finished: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative, so the PNG lands under target in the directory the build runs
        // from; PNG is lossless, so quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("second shows the photo " + System.getProperty("imagepath") + "; screen in target/screen.png");
    }
}
