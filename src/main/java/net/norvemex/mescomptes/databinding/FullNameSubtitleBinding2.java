/*
 * Extends CellCosignatoryBinding with a data-binding implementation that maps three child views by
 * id to fixed slots and hands them to the superclass, keeping the root ConstraintLayout in
 * rootLayout. Change tracking is one long flag guarded by this object's lock: invalidateAll sets
 * it to 1, k reports whether it is non-zero, and g clears it.
 */
package net.norvemex.mescomptes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.norvemex.mescomptes.R;

public class FullNameSubtitleBinding2 extends CellCosignatoryBinding {

    /**
     * The values are slot indexes in the bindings array: the constructor reads slot 3 as the image
     * view and slots 1 and 2 as the text views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.fullNameTextView, 1);
        sViewIds.put(R.id.subtitleTextView, 2);
        sViewIds.put(R.id.circleImageView, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FullNameSubtitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested: indexes 1 to 3 come from sViewIds, and slot 0 is read by the
        // other constructor as the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    public FullNameSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so k returns true after construction until g sets it back to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public boolean k() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
