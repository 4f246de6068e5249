/*
 * A progress bar that keeps an exact float progress and never draws a non-zero progress below a
 * minimum computed from its size. floatProgress holds the real value, while the int handed to
 * ProgressBar is the visual value from getVisualProgress. trackingRealProgress is switched off
 * around internal setProgress(int) calls so that they do not overwrite floatProgress.
 */
package fr.lorveto.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MinimumProgressBar extends ProgressBar {

    public int minProgressPercent;
    public float floatProgress;
    public boolean trackingRealProgress = true;

    public MinimumProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public MinimumProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: with a minimum of 10, a real value of 3.5 shows 10, a real value of 0 shows 0, and
     * 42.7 truncates to 42.
     */
    public int getVisualProgress() {
        return (getFloatProgress() < minProgressPercent && getFloatProgress() != 0) ?
                minProgressPercent : (int) getFloatProgress();
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The minimum is the height as a percentage of the width. For example, 20 by 200 gives 10.
        minProgressPercent = h * 100 / w;
        // re-apply the visual progress without overwriting floatProgress
        trackingRealProgress = false;
        setProgress(getVisualProgress());
        trackingRealProgress = true;
    }

    /**
     * Stores the exact value first, then pushes the visual int without letting setProgress(int)
     * replace floatProgress.
     */
    public void setProgress(float progress) {
        floatProgress = progress;
        trackingRealProgress = false;
        setProgress(getVisualProgress());
        trackingRealProgress = true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (trackingRealProgress) { // only outside calls update floatProgress, not the internal visual updates
            floatProgress = progress;
        }
        super.setProgress(progress);
    }

    public float getFloatProgress() {
        return floatProgress;
    }

}
