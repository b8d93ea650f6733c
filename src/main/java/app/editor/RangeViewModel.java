/*
 * Holds start, end and cursor positions for the editor's range display. Each setter stores an int
 * and notifies a bound property so the matching text getter refreshes. The ratio getters express
 * positions as fractions of 50, and setRangeFrom restores start and cursor from a voice's volume
 * and speed fields.
 */
package app.editor;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.voice.model.VoiceItem;

public class RangeViewModel extends BaseObservable {
    private int startTime;
    private int endTime;
    private int cursorTime;

    public float getEndRatio() {
        return endTime / 50f;
    }

    public float getCursorRatio() {
        // The +1 maps position 49 to 1.0 and position 0 to 0.02, unlike the start and end ratios.
        return (cursorTime + 1) / 50f;
    }

    public float getStartRatio() {
        return startTime / 50f;
    }

    // 左侧补空格，使数字按三位宽度对齐
    @Bindable
    public String getEndTimeText() {
        // For example, 7 becomes "  7" and 42 becomes " 42"; values of 100 and above get no
        // padding.
        return (endTime < 10 ? "  " : endTime < 100 ? " " : "") + endTime;
    }

    @Bindable
    public String getCursorTimeText() {
        return (cursorTime < 10 ? "  " : cursorTime < 100 ? " " : "") + cursorTime;
    }

    @Bindable
    public String getStartTimeText() {
        return (startTime < 10 ? "  " : startTime < 100 ? " " : "") + startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(1);
    }

    /**
     * Copies only the edit's end and notifies the same property as setEndTime; start and cursor
     * are left alone.
     */
    public void setEndTimeFrom(EditState edit) {
        this.endTime = edit.end;
        notifyPropertyChanged(1);
    }

    public void setCursorTime(int cursorTime) {
        this.cursorTime = cursorTime;
        notifyPropertyChanged(17);
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(22);
    }

    /**
     * The voice's volume becomes the start and its speed the cursor, matching what the pitch and
     * trim bars write; the end keeps its previous value.
     */
    public void setRangeFrom(VoiceItem selected) {
        this.startTime = selected.volume;
        this.cursorTime = selected.speed;
        notifyPropertyChanged(22);
        notifyPropertyChanged(17);
    }
}
