/*
 * Wraps a ContentResolver query in an RxJava Observable that emits one mapped object per cursor
 * row. CursorMapper supplies both the query and the row conversion. The query runs again on each
 * subscription, on the subscribing thread unless the caller adds a scheduler, and the cursor is
 * closed in a finally block.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import rx.Observable;
import rx.Subscriber;

public final class CursorObservables {

    public static <T> Observable<T> queryObservable(final Context context, final CursorMapper<T> cursorMapper) {
        // onBackpressureBuffer at the end queues rows when downstream has requested fewer than are
        // emitted.
        return Observable.create(new Observable.OnSubscribe<T>() {

            @Override
            public void call(final Subscriber<? super T> subscriber) {
                try {
                    final ContentResolver contentResolver = context.getContentResolver();
                    final Cursor query = cursorMapper.query(contentResolver);
                    try {
                        if (query != null) {
                            // Checking isUnsubscribed before each row stops reading as soon as the
                            // subscriber leaves; a null cursor simply completes with no items.
                            while (!subscriber.isUnsubscribed() && query.moveToNext()) {
                                subscriber.onNext(cursorMapper.map(query));
                            }
                        }
                    } finally {
                        if (query != null) {
                            query.close();
                        }
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }

        }).onBackpressureBuffer();
    }

    /**
     * query is called once per subscription and may return null; map is called once for each row,
     * with the cursor already positioned on it.
     */
    public interface CursorMapper<T> {

        Cursor query(ContentResolver contentResolver);

        T map(Cursor cursor);

    }

}
