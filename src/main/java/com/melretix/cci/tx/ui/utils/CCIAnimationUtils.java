/*
 * Animates a view's height to hide or reveal it, setting the layout height on each frame and
 * requesting a relayout. collapse shrinks from the current measured height and ends by setting the
 * view GONE. expand measures the full content height first and ends at WRAP_CONTENT. One static
 * listener is shared by all callers and is told only when a collapse ends.
 */
package com.melretix.cci.tx.ui.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CCIAnimationUtils {

    /**
     * The listener is read when each collapse ends, so setting a new one also affects collapses
     * already running.
     */
    public static AnimationProperties animationProperties;

    public interface AnimationProperties
    {
        public void onAnimationEnd(Animation animation);
    }

    public static void collapse(final View view, long delay) {
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden rather than left at zero height, so it
                // takes no layout space.
                if (interpolatedTime == 1)
                    view.setVisibility(View.GONE);
                else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationProperties != null) {
                    animationProperties.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Duration is one millisecond per dp of height plus the delay. For example, 300 px at
        // density 2.0 with a delay of 100 gives 150 + 100 = 250 ms.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density) + delay);
        view.startAnimation(animation);
    }

    public static void expand(final View view, long delay) {

        View parent = (View) view.getParent();
        int availableWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Measuring at the parent's inner width with unbounded height makes targetHeight the full
        // height the content wants.
        view.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Starting from a one-pixel height keeps the view from appearing at full size when it is
        // made visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT, so later content changes can resize the
                // view instead of it keeping the measured height.
                view.getLayoutParams().height = (interpolatedTime == 1) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density) + delay);
        view.startAnimation(animation);
    }

    public static void setAnimationProperties(AnimationProperties properties)
    {
        animationProperties = properties;
    }
}
