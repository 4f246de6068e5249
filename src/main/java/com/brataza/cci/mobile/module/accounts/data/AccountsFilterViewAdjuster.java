package com.brataza.cci.mobile.module.accounts.data;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import core.ui.base.HostActivity;

/**
 * A shared instance holds its trim state in fields, so a new formatView call ends the Timer steps
 * still running for the previous one, and each step runs under the instance's lock.
 */
public class AccountsFilterViewAdjuster {

    public static final int initialTextTrimCount = 5;
    public static final int textTrimCount = 3;
    public static final int triggerTime = 50;
    public static final String trimDots = "...";
    public static final int buttonLeftPadding = 10;
    public static final int initialStringIndex = 0;
    public static final String emptyString = "";

    public static AccountsFilterViewAdjuster accountsFilterViewAdjuster;

    public boolean forceAdjust;
    public boolean isOperationTextTrimmed;
    public boolean isStatusTextTrimmed;
    public int operationLabelTrimCount;
    public int statusLabelTrimCount;

    public String operationText;
    public String statusText;

    // Counts formatView calls; a Timer step of an earlier call stops once a newer call has begun.
    private int adjustCall;

    public static AccountsFilterViewAdjuster getInstance() {
        if (accountsFilterViewAdjuster == null)
            accountsFilterViewAdjuster = new AccountsFilterViewAdjuster();
        return accountsFilterViewAdjuster;
    }

    private boolean hasOverlappingView(View viewA, View viewB) {
        // The container counts as overlapping once its right edge reaches 10 px past the button's
        // left edge.
        return viewA.getRight() >= viewB.getLeft() + buttonLeftPadding;
    }

    /**
     * Checks whether the container view overlaps the button and adjusts the operation and status labels
     *
     * @param containerView
     * @param buttonView
     */
    public synchronized void formatView(final View containerView, final View buttonView,
                           final TextView operationTextView, final TextView statusTextView,
                           String executionMode, String bookingMode, final Context context) {
        String oldOperationText = operationTextView.getText() != null ? operationTextView.getText().toString() : emptyString;
        String oldStatusText = statusTextView.getText() != null ? statusTextView.getText().toString() : emptyString;

        // A null mode keeps whatever text the label already shows.
        operationText = executionMode != null ? executionMode : oldOperationText;
        statusText = bookingMode != null ? bookingMode : oldStatusText;
        operationLabelTrimCount = initialTextTrimCount;
        statusLabelTrimCount = initialTextTrimCount;
        isOperationTextTrimmed = false;
        isStatusTextTrimmed = false;

        // A new text forces one re-render even without overlap, so the label is measured again
        // after the text changes.
        if (!oldOperationText.equals(operationText) || !oldStatusText.equals(statusText))
            forceAdjust = true;
        else
            forceAdjust = false;

        adjustView(++adjustCall, containerView, buttonView, operationTextView, statusTextView, context);
    }

    /**
     * Trims the longer label while the views overlap and re-renders both labels
     *
     * @param containerView
     * @param buttonView
     * @param context
     */
    private synchronized void adjustView(final int call, final View containerView, final View buttonView,
                            final TextView operationTextView, final TextView statusTextView,
                            final Context context) {
        // The context must be a HostActivity, or this cast throws ClassCastException.
        Activity activity = (HostActivity) context;
        if (call != adjustCall)
            return;

        if (hasOverlappingView(containerView, buttonView)) {
            // On equal lengths the status text is the one cut.
            if (operationText.length() > statusText.length()) {
                // The first cut takes 5 chars and later cuts take 3. For example, "Execution" (9)
                // becomes "Exec", then "E". A string no longer than the count becomes "" and stays
                // "", so the loop ends once the layout stops overlapping or both texts are empty.
                operationText = operationText.substring(initialStringIndex, operationText.length() - (operationText.length() > operationLabelTrimCount ? operationLabelTrimCount : operationText.length()));
                operationLabelTrimCount = textTrimCount;
                isOperationTextTrimmed = true;
            } else {
                statusText = statusText.substring(initialStringIndex, statusText.length() - (statusText.length() > statusLabelTrimCount ? statusLabelTrimCount : statusText.length()));
                statusLabelTrimCount = textTrimCount;
                isStatusTextTrimmed = true;
            }

            // Timer callbacks run off the UI thread, so text views are only updated through
            // runOnUiThread, with the texts of this step.
            // The "..." goes only onto the displayed text, so each cut is measured on the bare text.
            final String shownOperationText = operationText + (isOperationTextTrimmed ? trimDots : emptyString);
            final String shownStatusText = statusText + (isStatusTextTrimmed ? trimDots : emptyString);
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    operationTextView.setText(shownOperationText);
                    statusTextView.setText(shownStatusText);
                }
            });

            if (operationText.isEmpty() && statusText.isEmpty())
                return;

            // A 50 ms delay gives layout a chance to apply the new text before overlap is checked
            // again. A new Timer is started for every step and cancelled once it fires.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    adjustView(call, containerView, buttonView, operationTextView, statusTextView, context);
                }
            }, triggerTime);
        } else {
            // The flag is cleared before rescheduling, so a single follow-up check runs after the
            // new text is set.
            if (forceAdjust) {
                forceAdjust = false;
                final String shownOperationText = operationText + (isOperationTextTrimmed ? trimDots : emptyString);
                final String shownStatusText = statusText + (isStatusTextTrimmed ? trimDots : emptyString);
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        operationTextView.setText(shownOperationText);
                        statusTextView.setText(shownStatusText);
                    }
                });

                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        adjustView(call, containerView, buttonView, operationTextView, statusTextView, context);
                    }
                }, triggerTime);
            }
        }
    }
}
