/*
 * Image view that tints its drawable with a colour filter taken from a colour state list. The list
 * comes from the paylib__tint attribute or from setColorFilter. On each drawable-state change a
 * stateful list is resolved again for the current state, so the tint follows states such as
 * pressed or focused.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talnora.fpl.bnpp.paylib.R;

public class TintableImageView extends AppCompatImageView {
    public ColorStateList tintList;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init(context, attrs, defStyleAttr);
    }


    public final void init(final Context context, final AttributeSet attrs, int defStyleAttr) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.paylib__TintableImageView, defStyleAttr, 0);

        tintList = typedArray.getColorStateList(R.styleable.paylib__TintableImageView_paylib__tint);

        typedArray.recycle();
    }

    public final void applyTint() {
        // A state that matches no entry in the list resolves to colour 0.
        this.setColorFilter(tintList.getColorForState(getDrawableState(), 0));
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // Only a stateful list is reapplied here; this method does not apply a plain colour read
        // from XML.
        if (null != tintList && tintList.isStateful()) {
            this.applyTint();
        }
    }

    public void setColorFilter(ColorStateList tint) {
        this.tintList = tint;

        super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }
}
