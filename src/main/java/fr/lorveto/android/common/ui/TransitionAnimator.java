/*
 * Animates layout changes in a ViewGroup with an AutoTransition. It can notify a caller once the
 * transition ends. animate is the same call without a callback.
 */
package fr.lorveto.android.common.ui;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;
import androidx.transition.TransitionManager;

public class TransitionAnimator {

    public interface TransitionCallback {
        void onComplete();
    }

    public void animate(ViewGroup view) {
        animateWithCallback(view, null);
    }

    public void animateWithCallback(ViewGroup view, final TransitionCallback callback) {
        // AutoTransition fades and moves views whose bounds or visibility change.
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            // Notifies the callback, if any
            @Override
            public void onTransitionEnd(Transition transition) {
                // Only the end event reaches the callback. A cancelled transition does not call
                // onComplete.
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });

        // Only changes made to the hierarchy after this call, before the next frame, are animated.
        // Callers must call it before changing the views.
        TransitionManager.beginDelayedTransition(view, transitionSet);
    }
}
