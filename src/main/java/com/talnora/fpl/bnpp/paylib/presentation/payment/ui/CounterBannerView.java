/*
 * Shows a countdown of whole seconds until a given end time and runs a callback when it reaches
 * zero. The end time is the start date plus a duration. An RxJava interval aligns its first tick
 * to the sub-second remainder and then ticks each second on the computation scheduler; results are
 * delivered on the main thread, where the text is updated. Only one countdown runs at a time, and
 * it stops when the view leaves the window.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CounterBannerView extends LinearLayout {

    /**
     * Text view that displays the remaining seconds.
     */
    @BindView(R.id.counter_txt) public TextView counterText;

    /**
     * Current countdown; a new start or detachment unsubscribes it.
     */
    public Subscription subscription;

    public CounterBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public CounterBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    /**
     * Inflates the banner layout into this view using a themed inflater and then binds
     * counterText, so the text view exists before any countdown starts.
     */
    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflaterUtils.createThemedInflater(context);
        inflater.inflate(R.layout.paylib__customview_counterbanner, this, true);
        ButterKnife.bind(this);
    }

    /**
     * startDate plus countdownMillis gives the end time. The callback runs on the caller's thread
     * when the end time has already passed, and otherwise on the main thread.
     */
    public void startCountdown(final Date startDate, long countdownMillis,
            final Runnable onFinished) {

        // Stops any earlier countdown so two timers never write to the same text or both run the
        // callback.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        final Date currentDate = new Date();

        final long endTimeMillis = startDate.getTime() + countdownMillis;

        // An end time strictly in the past finishes at once. An end time equal to now falls
        // through, and the first tick at delay 0 with seconds 0 runs the callback.
        if (endTimeMillis < currentDate.getTime()) {
            onFinished.run();
            return;
        }

        // The remaining time is split into a sub-second remainder and whole seconds. For 3400 ms
        // left, initialDelay is 400 and seconds is 3; for exactly 3000 ms left, initialDelay is 0
        // and seconds is 3.
        int initialDelay = (int) (endTimeMillis - currentDate.getTime()) % 1000;
        final int seconds = (int) (endTimeMillis - currentDate.getTime()) / 1000;

        // With a remainder, the current count is shown at once so the text is correct before the
        // first tick. With no remainder, the first tick comes immediately and sets it.
        if (initialDelay > 0) {
            counterText.setText(String.format(Locale.FRENCH, "%d", seconds));
        }

        // First tick at the sub-second boundary, then every second; tick n shows seconds minus n,
        // so 3 shows 3, 2, 1, then runs the callback.
        subscription = Observable.interval(initialDelay, 1000L, TimeUnit.MILLISECONDS)
                .takeUntil(new Func1<Long, Boolean>() {
                    // takeUntil lets through the first tick seen after the end time and then
                    // completes, so the finishing tick still reaches the subscriber.
                    @Override public Boolean call(Long aLong) {
                        final Date timeDate = new Date();
                        return timeDate.getTime() > endTimeMillis;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override public void call(Long aLong) {
                        // Ticks beyond the count, which give a negative difference, are ignored,
                        // so the callback runs at most once per countdown.
                        if (seconds - aLong == 0L) {
                            onFinished.run();
                        } else if (seconds - aLong > 0L) {
                            counterText.setText(
                                    String.format(Locale.FRENCH, "%d", seconds - aLong));
                            // Asks for a new layout after the text changes, since the number's
                            // width can differ.
                            counterText.requestLayout();
                        }
                    }
                });
    }

    /**
     * Stops the countdown when the view leaves the window, so no more text updates or callbacks
     * come from this view.
     */
    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
