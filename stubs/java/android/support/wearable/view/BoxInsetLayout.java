// Stand-in for android.support.wearable.view.BoxInsetLayout (the old wearable support library, not
// on Maven Central): a FrameLayout whose children stay inside the square that fits in a round
// screen. On a square screen (or when not laid out yet) it is a plain FrameLayout.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BoxInsetLayout extends FrameLayout {

    public BoxInsetLayout(Context context) {
        this(context, null);
    }

    public BoxInsetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxInsetLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getResources().getConfiguration().isScreenRound()) {
            // The inset of a square inscribed in the round screen: (1 - 1/sqrt 2) / 2 of its width.
            int inset = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.146467f);
            setPadding(inset, inset, inset, inset);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
