/*
 * An animation listener that starts the second half of a card flip. When the first rotation ends,
 * it posts a SwapViews with the same views and direction flag to the first view's message queue.
 * The swap therefore runs after the current animation callback returns, not inside it.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets;

import android.view.View;
import android.view.animation.Animation;

public class ViewRotator implements Animation.AnimationListener {
 
    public final boolean mCurrentView;
    public final View firstView;
    public final View secondView;
    
    public ViewRotator(boolean currentView, View first, View second) {
        mCurrentView = currentView;
        firstView = first;
        secondView = second;
    }
 
    public void onAnimationStart(Animation animation) { }
    public void onAnimationRepeat(Animation animation) { }
    
    public void onAnimationEnd(Animation animation) {
        firstView.post(new SwapViews(mCurrentView, firstView, secondView));
    }
}
