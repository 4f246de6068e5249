package com.talnora.fpl.bnpp.paylib.presentation.custom.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager that acts as its own page transformer: pages beside the current one are scaled down and
 * pulled toward it, so neighbours peek in at the sides.
 */
public class CardViewPager extends ViewPager implements ViewPager.PageTransformer{

    public Interpolator translationInterpolator = new AccelerateInterpolator();
    public Interpolator scaleInterpolator = new AccelerateInterpolator();

    //Current page, updated while scrolling (see onPageScrolled)
    public int currentPage = 0;


    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public final void setUp() {
        setPageTransformer(false, this);
        // Keeps two pages on each side attached, so pages up to 1.5 widths away still exist to be
        // drawn.
        setOffscreenPageLimit(2);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        //Set the current page when it's clear what page is reached (here > 0.5).
        currentPage = positionOffset > 0.5f ? position + 1 : position;
    }

    @Override
    public void transformPage(View page, float position) {

        //Hide the pages that are too far from the current one
        if (position <= -1.5f || position >= 1.5f) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);

            // Position 0 never reaches the direction division below in a useful way: 0/0 gives
            // NaN, cast to 0, so the centre page gets no translation.
            float absPosition = Math.abs(position);
            //Direction towards the center page, -1 for a right page, 1 for a left page
            int direction = (int) -(absPosition / position);

            //Scale down the page by up to 20% and translate it by half its width towards the
            //center page
            float scale = 0.20f;
            // Example: a 400 px page at position 0.5 gets direction -1, so its base shift is -200
            // px before interpolation.
            float translationX = page.getWidth() * direction * 0.5f;

            //More than one page away from the center, keep translating linearly with the distance.
            //If not, interpolate the scale and the translation
            if (absPosition > 1) {
                // Example: at position 1.2 with width 400, translation is -200 + (-0.2 * 400) =
                // -280 px and scale stays 0.8.
                translationX = translationX + (direction * (absPosition - 1) * page.getWidth());
            } else {
                scale = scale * scaleInterpolator.getInterpolation(absPosition);
                translationX = translationX * translationInterpolator.getInterpolation(absPosition);
            }

            scale = 1 - scale;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(translationX);
        }
    }

    //Draw the children starting after the current page, so that the current page is drawn last
    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // Relies on each page carrying its index as a tag. If no child has the tag, indexOfChild
        // returns -1 and the order starts at child 0.
        return wrapIndex(indexOfChild(findViewWithTag(currentPage)) + i + 1, childCount);
    }

    /**
     * Modulo that always gives a value in [0, max), e.g. wrapIndex(-1, 3) is 2. A max of 0 throws
     * ArithmeticException.
     */
    public final int wrapIndex(int i, int max) {
        int mod = i % max;
        if (mod < 0) {
            mod += max;
        }
        return mod;
    }
}
