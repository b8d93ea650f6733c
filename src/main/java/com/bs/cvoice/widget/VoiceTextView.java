package com.bs.cvoice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose drawable state carries the editor state (one of the R.attr.state_* attrs), so
 * a selector such as voice_state_bg draws each state apart. 0 is no state.
 */
public class VoiceTextView extends AppCompatTextView {
    private int voiceState;

    public VoiceTextView(Context context) {
        super(context);
    }

    public VoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVoiceState(int stateAttr) {
        if (voiceState != stateAttr) {
            voiceState = stateAttr;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (voiceState == 0) {
            return super.onCreateDrawableState(extraSpace);
        }
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return mergeDrawableStates(state, new int[]{voiceState});
    }
}
