// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: the observers of one kind of event, called on the main looper.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ObserverList<T> {
    private final CopyOnWriteArrayList<Observer<T>> observers = new CopyOnWriteArrayList<>();

    void set(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    /**
     * Calls each observer registered now with event, later on the main looper. A list event is
     * handed to each observer as its own modifiable copy.
     */
    @SuppressWarnings("unchecked")
    void post(T event) {
        for (Observer<T> observer : observers) {
            T own = event instanceof List ? (T) new ArrayList<>((List<?>) event) : event;
            NimCore.post(() -> {
                if (observers.contains(observer)) {
                    observer.onEvent(own);
                }
            });
        }
    }
}
