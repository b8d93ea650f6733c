package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weiw.voicer.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The view setters the hand-written bindings call.
 */
public class BindingAdapters {
    private static final int[] STATES = {R.attr.state_idle, R.attr.state_inputting, R.attr.state_playing,
            R.attr.state_paused, R.attr.state_converting};
    private static final int[] STATE_TEXTS = {R.string.state_text_idle, R.string.state_text_inputting,
            R.string.state_text_playing, R.string.state_text_paused, R.string.state_text_converting};
    private static final int[] STATE_COLORS = {R.color.voice_state_idle, R.color.voice_state_inputting,
            R.color.voice_state_playing, R.color.voice_state_paused, R.color.voice_state_converting};

    private static int indexOf(int stateAttr) {
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i] == stateAttr) {
                return i;
            }
        }
        return -1;
    }

    /** Shows a bitmap from the app's assets; a null path shows the placeholder, a bad one the error. */
    public static void loadImage(ImageView view, String assetPath, Drawable placeholder, Drawable error) {
        if (assetPath == null || assetPath.isEmpty()) {
            view.setImageDrawable(placeholder);
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = view.getContext().getAssets().open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
            // shown as the error drawable below
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(error);
        }
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** The label of an editor state; empty for no state. */
    public static void setStatusText(TextView view, int stateAttr) {
        int i = indexOf(stateAttr);
        view.setText(i < 0 ? "" : view.getResources().getString(STATE_TEXTS[i]));
    }

    /** The colour of an editor state; transparent for no state. */
    public static void setStatusBackground(View view, int stateAttr) {
        int i = indexOf(stateAttr);
        view.setBackgroundColor(i < 0 ? Color.TRANSPARENT : ContextCompat.getColor(view.getContext(), STATE_COLORS[i]));
    }
}
