/*
 * Keeps one process-wide list of observers and calls each of them with the object given to
 * notifyObserver. LoginPresenter, for one, sends a login message through it.
 */
package com.valnodex.doutoutiao.model.observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered screens of a login or logout.
 */
public class ObserverManager implements SubjectListener {

    private static final ObserverManager INSTANCE = new ObserverManager();
    private final List<ObserverListener> mListeners = new ArrayList<>();

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void add(ObserverListener observerListener) {
        mListeners.add(observerListener);
    }

    @Override
    public void remove(ObserverListener observerListener) {
        mListeners.remove(observerListener);
    }

    @Override
    public void notifyObserver(Object object) {
        // Loops over a copy, so an observer can add or remove itself during a notification without
        // breaking the loop.
        for (ObserverListener listener : new ArrayList<>(mListeners)) {
            listener.observerUpData(object);
        }
    }
}
