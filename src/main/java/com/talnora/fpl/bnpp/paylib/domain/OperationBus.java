package com.talnora.fpl.bnpp.paylib.domain;

import com.talnora.fpl.bnpp.paylib.domain.model.ListItem;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus that will dispatch an item every time an operation is posted.
 */
public class OperationBus {

    /**
     * Serialized so that posts from several threads are delivered one at a time.
     */
    public final Subject<Object, Object> subject = new SerializedSubject<>(rx.subjects.PublishSubject.create());

    public Observable<Object> updates = subject
            .doOnNext(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // A real item is answered by posting a bare Object back onto the subject.
                    // Checking for exactly Object stops that marker from re-posting itself
                    // forever.
                    if (o.getClass() != Object.class) {
                        subject.onNext(new Object());
                    }
                }
            })
            .replay(1)
            .autoConnect();

    /**
     * Emit an operation.
     * Operation will be filtered and an item will be emit to all subscribers.
     *
     * @param item the operation emitted.
     */
    public void post(final ListItem item) {
        subject.onNext(item);
    }

    /**
     * Subscribe to this observable to get emitted operation.
     *
     * @return the observable to which subscribe.
     */
    public Observable<Object> getUpdates() {
        return updates;
    }
}
