package com.talnora.fpl.bnpp.keypass.obfuscated;

import rx.schedulers.Schedulers;

public final class ReplayOnNewThread<T> {

    /**
     * Subscribes at once on a new thread and returns the subject, so late subscribers still get
     * what was already emitted.
     */
    public static <T> rx.e<T> replayOnNewThread(final rx.e<T> observable) {
        final rx.subjects.a<T> stream = rx.subjects.a.o0();
        observable.X(Schedulers.newThread())
                .T(stream);
        return stream;
    }
}
