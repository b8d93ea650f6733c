package base.data;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.livedata.ForwardingLiveData;

/**
 * A value holder whose observers are called on the main thread each time a value is posted.
 */
public class ObservableSource<T> {
    private static Handler main;
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();
    private volatile T value;
    private volatile boolean hasValue;

    public ObservableSource() {
    }

    public ObservableSource(T initial) {
        value = initial;
        hasValue = true;
    }

    public T getValue() {
        return value;
    }

    /** Stores the value now; observers run at once on the main thread, else posted to it. */
    public void postValue(final T v) {
        value = v;
        hasValue = true;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(v);
        } else {
            mainHandler().post(() -> dispatch(v));
        }
    }

    private void dispatch(T v) {
        for (Observer<T> o : observers) {
            o.onChanged(v);
        }
    }

    private static synchronized Handler mainHandler() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    /** A sticky observer is called at once with the current value, when one was set. */
    public void addObserver(Observer<T> o, boolean sticky) {
        observers.add(o);
        if (sticky && hasValue) {
            o.onChanged(value);
        }
    }

    public void observe(Observer<T> o) {
        addObserver(o, true);
    }

    public LiveData<T> liveData() {
        return new ForwardingLiveData<>(this, true);
    }
}
