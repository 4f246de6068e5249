/*
 * Wraps a Callable in a cold Observable. Each subscription runs the callable on the subscribing
 * thread, then emits its single result and completes, or emits onError with the exception if the
 * callable throws.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import java.util.concurrent.Callable;

public final class ObservableFactory {

  public static <T> rx.Observable<T> fromCallable(final Callable<T> callable) {
    return rx.Observable.create(
        new rx.Observable.OnSubscribe() {
          @Override public void call(Object obj) {
            rx.Subscriber subscriber = (rx.Subscriber) obj;
            try {
              subscriber.onNext(callable.call());
              subscriber.onCompleted();
            } catch (Exception ex) {
              subscriber.onError(ex);
            }
          }
        }
    );
  }
}
