/*
 * Plays short haptic feedback on a view; a null view is ignored. confirm() uses CONFIRM from API
 * 30, where that constant exists, and LONG_PRESS before that.
 */
package core.voice.app.util;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;

/** Short haptic feedback on a view. */
public class Haptics {

    public static void tap(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    public static void confirm(View view) {
        if (view != null) {
            view.performHapticFeedback(Build.VERSION.SDK_INT >= 30
                    ? HapticFeedbackConstants.CONFIRM : HapticFeedbackConstants.LONG_PRESS);
        }
    }
}
