/*
 * A Runnable that finishes a card flip between two views. It hides the visible view, shows the
 * other one, gives it focus, and rotates it in from edge-on (plus or minus 90 degrees) to flat
 * over 500 ms with deceleration. ViewRotator posts it when the first half of the flip ends.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.brataza.cci.mobile.module.watchlist.ui.widgets.CardViewFlipAnimation;

public class SwapViews implements Runnable {
 
    public final View firstView;
    public final View secondView;
    public final boolean mIsFirstView;
    
    public SwapViews(boolean isFirstView, View first, View second) {
        mIsFirstView = isFirstView;
        firstView = first;
        secondView = second;
    }
    
    @Override
    public void run() {
        // The pivot takes the first view's width and the second view's height; for two 400x300
        // views, the pivot is (200, 150).
        final float centerX = firstView.getWidth() / 2.0f;
        final float centerY = secondView.getHeight() / 2.0f;
        final CardViewFlipAnimation rotation;
 
        if (mIsFirstView) {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
            secondView.requestFocus();
            // The angle is -90 when going to the second view and +90 when returning, so the two
            // directions turn opposite ways.
            rotation = new CardViewFlipAnimation(-90, 0, centerX, centerY);
        } else {
            secondView.setVisibility(View.GONE);
            firstView.setVisibility(View.VISIBLE);
            firstView.requestFocus();
            rotation = new CardViewFlipAnimation(90, 0, centerX, centerY);
        }
        rotation.setDuration(500);
        // Keeps the final 0-degree state after the animation ends instead of snapping back.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        if (mIsFirstView)
            secondView.startAnimation(rotation);
        else
            firstView.startAnimation(rotation);
    }
}
