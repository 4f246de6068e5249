// Stand-in for androidx.percentlayout.widget.PercentLayoutHelper (percentlayout 1.0, not served by
// the registry): the margins a child asks for as fractions of its parent's size.
package androidx.percentlayout.widget;

import android.view.ViewGroup;

public class PercentLayoutHelper {

    /** Margins as fractions of the parent's width (left, right) and height (top, bottom); -1 is unset. */
    public static class PercentLayoutInfo {
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;

        /** Sets the child's margins from the fractions that are set, for a parent of this size. */
        public void fillMarginLayoutParams(ViewGroup.MarginLayoutParams params, int widthHint, int heightHint) {
            if (leftMarginPercent >= 0) {
                params.leftMargin = Math.round(widthHint * leftMarginPercent);
            }
            if (topMarginPercent >= 0) {
                params.topMargin = Math.round(heightHint * topMarginPercent);
            }
            if (rightMarginPercent >= 0) {
                params.rightMargin = Math.round(widthHint * rightMarginPercent);
            }
            if (bottomMarginPercent >= 0) {
                params.bottomMargin = Math.round(heightHint * bottomMarginPercent);
            }
        }
    }
}
