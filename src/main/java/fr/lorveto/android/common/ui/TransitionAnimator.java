package fr.lorveto.android.common.ui;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;
import androidx.transition.v;

public class TransitionAnimator {

    public interface TransitionCallback {
        void onComplete();
    }

    /**
     * Runs the transition with no completion callback.
     */
    public void animate(ViewGroup view) {
        animateWithCallback(view, null);
    }

    /**
     * Starts an AutoTransition on the next layout change of the view; the callback is optional.
     */
    public void animateWithCallback(ViewGroup view, final TransitionCallback callback) {
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.a(new Transition.f() {
            @Override
            public void a(Transition transition) {
            }

            // Notifies the callback, if any
            @Override
            public void d(Transition transition) {
                if (callback != null) callback.onComplete();
            }

            @Override
            public void b(Transition transition) {

            }

            @Override
            public void c(Transition transition) {

            }

            @Override
            public void e(Transition transition) {

            }
        });

        // The transition only animates changes made to the view after this call.
        v.b(view, transitionSet);
    }
}
