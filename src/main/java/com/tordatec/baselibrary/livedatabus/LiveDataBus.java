package com.tordatec.baselibrary.livedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * One channel (a MutableLiveData) per key. It carries events, not state: an observer gets only what is
 * set after it started observing, not a value set before.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> mBus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!mBus.containsKey(key)) mBus.put(key, new BusLiveData<>());
        return (MutableLiveData<T>) mBus.get(key);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int mVersion;

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            int since = mVersion;
            super.observe(owner, value -> {
                if (mVersion > since) observer.onChanged(value);
            });
        }
    }
}
