/*
 * Data binding class for a cell with a constraint-layout root, a full-name text, a subtitle text
 * and a circle image. The constructor maps the root's children that have ids into a four-slot
 * array and passes them to the parent class. Slot 0 is the root and slots 1 to 3 come from the id
 * table. With no variables to bind, executeBindings only clears the dirty flags.
 */
package net.norvemex.mescomptes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.norvemex.mescomptes.R;

public class FullNameSubtitleBinding extends CellCosignatoryBinding {

    // Child views with ids, mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fullNameTextView, 1);
        sViewsWithIds.put(R.id.subtitleTextView, 2);
        sViewsWithIds.put(R.id.circleImageView, 3);
    }

    public FullNameSubtitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public FullNameSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is image, full name, subtitle, so the slots are passed as
        // 3, 1, 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single bit and asks the library to schedule a rebind; executeBindings later
            // resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
