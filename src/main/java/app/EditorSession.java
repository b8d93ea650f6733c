package app;

import androidx.lifecycle.MutableLiveData;

import app.editor.RangeViewModel;

/**
 * The three slider levels of the editor (0–100, 50 in the middle) and their range texts.
 */
public class EditorSession {
    public final MutableLiveData<Integer> speed = new MutableLiveData<>(50);
    public final MutableLiveData<Integer> pitch = new MutableLiveData<>(50);
    public final MutableLiveData<Integer> volume = new MutableLiveData<>(50);
    private final RangeViewModel rangeViewModel = new RangeViewModel();

    public EditorSession() {
        rangeViewModel.setStartTime(50);
        rangeViewModel.setEndTime(50);
        rangeViewModel.setCursorTime(50);
    }

    public RangeViewModel getRangeViewModel() {
        return rangeViewModel;
    }
}
