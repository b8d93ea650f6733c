package app.editor;

import b.l.c_2;

import base.ui.binding.BindableModel;

import app.voice.model.VoiceItem;

/**
 * Bindable start, end and cursor values. Each ratio divides by 50, so a value of 50 maps to 1.0.
 */
public class RangeViewModel extends BindableModel {
    private int startTime;
    private int endTime;
    private int cursorTime;

    public float getEndRatio() {
        return endTime / 50f;
    }

    public float getCursorRatio() {
        // The cursor is offset by one: 0 gives 0.02, and 49 gives 1.0.
        return (cursorTime + 1) / 50f;
    }

    public float getStartRatio() {
        return startTime / 50f;
    }

    // 左侧补空格，使数字按三位宽度对齐
    @c_2
    public String getEndTimeText() {
        // Example: 7 becomes "  7" and 42 becomes " 42". Values of 100 or more get no padding.
        return (endTime < 10 ? "  " : endTime < 100 ? " " : "") + endTime;
    }

    @c_2
    public String getCursorTimeText() {
        return (cursorTime < 10 ? "  " : cursorTime < 100 ? " " : "") + cursorTime;
    }

    @c_2
    public String getStartTimeText() {
        return (startTime < 10 ? "  " : startTime < 100 ? " " : "") + startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
        // Each setter sends its own id: 1 for end, 17 for cursor, 22 for start.
        notifyChanged(1);
    }

    public void setEndTimeFrom(EditItem edit) {
        this.endTime = edit.trimEnd;
        notifyChanged(1);
    }

    public void setCursorTime(int cursorTime) {
        this.cursorTime = cursorTime;
        notifyChanged(17);
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
        notifyChanged(22);
    }

    /**
     * Start comes from the voice's volume and the cursor from its speed. The end is left as it
     * was, so only ids 22 and 17 fire.
     */
    public void setRangeFrom(VoiceItem selected) {
        this.startTime = selected.volume;
        this.cursorTime = selected.speed;
        notifyChanged(22);
        notifyChanged(17);
    }
}
