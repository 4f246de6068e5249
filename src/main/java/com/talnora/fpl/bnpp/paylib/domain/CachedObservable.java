package com.talnora.fpl.bnpp.paylib.domain;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;

/**
 * Custom cache implementation for observable.
 *
 * @param <T> The observable value.
 */
public class CachedObservable<T> implements Observable.OnSubscribe<T> {

    /**
     * Observable rebuilt into the cache each time the entry goes stale.
     */
    public final Observable<T> source;
    /**
     * Starts true so the first subscription always builds the cache.
     */
    public final AtomicBoolean stale = new AtomicBoolean(true);
    public final int ttlMillis;
    /**
     * Volatile so a subscriber on another thread sees the observable set by the rebuild.
     */
    public volatile Observable<T> cached;
    /**
     * Stays null when no positive TTL is given, so the entry then only goes stale through
     * invalidate.
     */
    public Date expiresAt;

    /**
     * Constructor that will cache for ever in memory.
     *
     * @param source the initial observable to cache.
     */
    public CachedObservable(final Observable<T> source) {
        this.source = source;
        this.cached = source;
        this.ttlMillis = -1;
    }

    /**
     * Constructor that will only cache a given time in memory.
     * Value will be refreshed when the time to live is done.
     *
     * @param source    the initial observable to cache.
     * @param ttlMillis the time to live in milliseconds to keep in the cache the value.
     */
    public CachedObservable(final Observable<T> source, final int ttlMillis) {
        this.source = source;
        this.cached = source;
        this.ttlMillis = ttlMillis;
    }

    @Override
    public void call(Subscriber<? super T> observer) {
        // Expiry only marks the entry stale; the rebuild below does the work.
        if (expiresAt != null) {
            if (new Date().after(expiresAt)) {
                stale.set(true);
            }
        }
        // compareAndSet lets one caller rebuild when several subscribe at once after expiry; the
        // others reuse the current cached observable.
        if (stale.compareAndSet(true, false)) {
            // Rebuild the cached observable from the source.
            cached = source.cache();

            // A TTL of zero or below never sets expiresAt, so the value is kept until invalidate.
            // Example: 5000 gives an expiry five seconds after the rebuild.
            if (ttlMillis > 0) {
                final Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MILLISECOND, ttlMillis);
                this.expiresAt = cal.getTime();
            }
        }
        cached.unsafeSubscribe(observer);
    }

    /**
     * Invalidates the current cached value; the next subscription rebuilds it from the source observable.
     */
    public void invalidate() {
        stale.set(true);
    }
}
