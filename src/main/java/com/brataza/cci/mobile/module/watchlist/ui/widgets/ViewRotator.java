/*
 * An animation listener that posts a SwapViews to the first view when the first half of a flip
 * ends, so the visibility swap and the second half of the flip run afterwards on the view's
 * thread.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.view.View;
import android.view.animation.Animation;

public class ViewRotator implements Animation.AnimationListener {

        public final View firstView;
        public final View secondView;
        public final boolean mCurrentView;

        public ViewRotator(boolean currentView, View first, View second) {

            mCurrentView = currentView;
            firstView = first;
            secondView = second;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // Posting defers the swap until after this callback returns, instead of changing the
            // views while the ending animation is still being handled.
            firstView.post(new SwapViews(mCurrentView, firstView, secondView));
        }

        public void onAnimationRepeat(Animation animation) {
        }

    }
