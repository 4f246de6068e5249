/*
 * Binds a layout that is a single Lottie animation view: bind rejects a null view and casts it,
 * and getRoot hands back that typed view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimationBinding implements ViewBinding {
    public LottieAnimationBinding(LottieAnimationView rootView) {
        this.root = rootView;
    }

    public final LottieAnimationView root;

    @Override
    public LottieAnimationView getRoot() {
        return root;
    }

    public static LottieAnimationBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LottieAnimationBinding((LottieAnimationView) rootView);
    }
}
