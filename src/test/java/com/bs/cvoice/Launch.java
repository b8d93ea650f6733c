/*
 * Launches MainActivity once against a local order server, then logs the visible texts of the
 * screen and of any dialog still showing. Native graphics mode is on so the decor view really
 * draws into the bitmap saved as the screenshot. The fixed qualifiers make the window size
 * repeatable: 360dp wide at xhdpi (2x) is 720 pixels.
 */
package com.bs.cvoice;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bs.cvoice.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.order.server.OrderServer;

/**
 * Starts the app under Robolectric (mvn -q test -Dtest=Launch): App and MainActivity through
 * resume, with the order server stand-in running; prints the visible texts and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        OrderServer server = OrderServer.start(0);
        // The app reads the order endpoint from this system property, so it must be set before the
        // activity is built.
        System.setProperty("voicer.order.url", server.getUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("== MainActivity");
            printTexts(root);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing is logged, for example the consent dialog when
            // privacy has not been agreed.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog on top");
                printTexts(dialog.getWindow().getDecorView());
            }
            // The bitmap takes the decor view's laid-out size, so setup() and the idle above must
            // have run first.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first and prints each non-empty TextView text, including buttons,
     * which are TextViews. Any subtree that is INVISIBLE or GONE is skipped whole.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
