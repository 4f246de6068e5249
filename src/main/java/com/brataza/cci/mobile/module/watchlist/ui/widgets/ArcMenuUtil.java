/*
 * A lazy-holder singleton with two recursive helpers that walk a view tree depth first: one
 * returns the text of the first TextView it reaches, and the other sets the visibility of every
 * TextView and clears its animation.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArcMenuUtil {

    private ArcMenuUtil() {
    }

    public static ArcMenuUtil getInstance() {
        return LOADER.INSTANCE;
    }

    // Returns the text of the first TextView found in the view hierarchy, depth first
    public CharSequence getText(final View v) {
        if (v != null) {
            if (v instanceof TextView) {
                return ((TextView) v).getText();
            } else if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                final int count = vg.getChildCount();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        CharSequence ret = getText(vg.getChildAt(i));
                        // A null result means that subtree had no TextView, so the search moves on
                        // to the next child; a TextView with empty text still ends the search.
                        if (ret != null)
                            return ret;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Applies the visibility to every TextView in the tree, not just the first, and clears each
     * one's animation; the ViewGroups themselves keep their own visibility.
     */
    public void hideShowAllTextView(final View v, int visibility) {
        if (v != null) {
            if (v instanceof TextView) {
                v.setVisibility(visibility);
                v.clearAnimation();
            } else if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                final int count = vg.getChildCount();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        hideShowAllTextView(vg.getChildAt(i), visibility);
                    }
                }
            }
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized on the first getInstance
     * call, and the JVM does that once even across threads.
     */
    public static final class LOADER {
        public static final ArcMenuUtil INSTANCE = new ArcMenuUtil();
    }

}
