/*
 * Subscribes to the source at once on a new thread and returns a ReplaySubject that gives every
 * item and terminal event to each subscriber, including late ones.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import rx.schedulers.Schedulers;

public final class ReplayOnNewThread<T> {

    public static <T> rx.Observable<T> replayOnNewThread(final rx.Observable<T> observable) {
        final rx.subjects.ReplaySubject<T> stream = rx.subjects.ReplaySubject.create();
        observable.subscribeOn(Schedulers.newThread())
                .subscribe(stream);
        return stream;
    }
}
