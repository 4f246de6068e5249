/*
 * A Runnable that hides the shown view of a pair, shows and focuses the other one, and plays the
 * second half of the flip on it, turning from plus or minus 90 degrees back to flat over 500 ms
 * with deceleration.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

//Swaps which of the two views is visible and flips the newly shown one in
    public class SwapViews implements Runnable {

        public final boolean mIsFirstView;
        public final View firstView;
        public final View secondView;

        public SwapViews(boolean isFirstView, View first, View second) {
            mIsFirstView = isFirstView;
            firstView = first;
            secondView = second;
        }

        @Override
        public void run() {
            // The pivot takes x from firstView's width and y from secondView's height; for
            // example, 400 wide and 300 high gives the point (200, 150).
            final float centerX = firstView.getWidth() / 2.0f;
            final float centerY = secondView.getHeight() / 2.0f;
            Animation cardViewFlipAnimation;
            // When mIsFirstView is true, firstView is treated as the one now showing, so it is
            // hidden and secondView turns in from -90 degrees; otherwise firstView turns in from
            // 90.
            if (mIsFirstView) {
                firstView.setVisibility(View.GONE);
                secondView.setVisibility(View.VISIBLE);
                secondView.requestFocus();
                cardViewFlipAnimation = new CardViewFlipAnimation(-90, 0, centerX, centerY);
            } else {
                secondView.setVisibility(View.GONE);
                firstView.setVisibility(View.VISIBLE);
                firstView.requestFocus();
                cardViewFlipAnimation = new CardViewFlipAnimation(90, 0, centerX, centerY);
            }
            cardViewFlipAnimation.setDuration(500);
            // setFillAfter keeps the final flat transform in place after the animation ends.
            cardViewFlipAnimation.setFillAfter(true);
            cardViewFlipAnimation.setInterpolator(new DecelerateInterpolator());
            if (mIsFirstView) {
                secondView.startAnimation(cardViewFlipAnimation);
            } else {
                firstView.startAnimation(cardViewFlipAnimation);
            }

        }
    }
