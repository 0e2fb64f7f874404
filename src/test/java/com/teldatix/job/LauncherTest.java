/*
 * Checks that the manifest's launcher is the login activity and that the activity opens with its
 * login button and number field visible. It then lays the whole window out at 720 by 1280, draws
 * it into a bitmap and writes it as a PNG file, so each run keeps a picture of the first screen.
 */
package com.teldatix.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.teldatix.job.main.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the manifest's launcher activity opens with its layout. Also the README's start
 * command, which keeps the picture of the first screen as target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

    /**
     * NATIVE graphics mode, set on the class, makes the drawing below produce real pixels and not
     * an empty bitmap.
     */
    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        // This is the intent a home screen would send; a null here means no activity in the
        // manifest has the launcher category.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.teldatix.job");
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // visible() attaches the window, so the decor view below holds the whole screen.
        Activity a = Robolectric.buildActivity(LoginActivity.class, launch).setup().visible().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.mBtnLogin).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mEtNum).getVisibility());

        View root = a.getWindow().getDecorView();
        // An exact 720 by 1280 measure fixes the picture's size no matter what screen the test is
        // configured with; layout must follow measure before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // A relative path, resolved against the test run's working directory; FileOutputStream
        // throws if the target directory does not exist.
        File out = new File("target/first-screen.png");
        try (FileOutputStream s = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        // A non-empty file shows that compress wrote something; the picture's contents are not
        // compared.
        assertTrue(out.length() > 0);
    }
}
