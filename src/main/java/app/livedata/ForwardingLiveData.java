/*
 * A MutableLiveData that registers a private observer with an ObservableSource when it is
 * constructed, then republishes each value it receives through postValue.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import base.data.ObservableSource;

public class ForwardingLiveData<T> extends MutableLiveData<T> {

    private final ObservableSource<T> source;

    private final boolean sticky;

    public ForwardingLiveData(ObservableSource<T> source, boolean sticky) {
        this.source = source;
        this.sticky = sticky;
        // observer is already non-null here, although it is declared below, because field
        // initializers run before the constructor body.
        source.addObserver(observer, sticky);
    }

    // Forwards every value from the source into this live data
    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(T t) {
            // postValue lets the source emit on any thread; if several posts arrive before the
            // main thread runs, only the last value is kept.
            postValue(t);
        }
    };
}
