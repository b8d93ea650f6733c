package app.livedata;

import b.p.t;

import core.common.kit.event.ObservableSource;
import core.common.kit.event.Observer;

public class ForwardingLiveData<T> extends t<T> {

    private final ObservableSource<T> source;

    private final boolean sticky;

    public ForwardingLiveData(ObservableSource<T> source, boolean sticky) {
        this.source = source;
        this.sticky = sticky;
        // Field initializers run before this body, so observer is already set here even though it
        // is declared below.
        source.addObserver(observer, sticky);
    }

    // Forwards every value from the source into this live data
    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(T t) {
            m(t);
        }
    };
}
