/*
 * Data-binding class for a confirmation layout with an image, a title, a description and a button,
 * and no bound variables. The first constructor maps the inflated tree into a five-slot array
 * using the id table, and the second passes slots one to four to the parent class. Dirty flags
 * record whether a rebind is still due: invalidateAll sets them and requests a rebind,
 * executeBindings clears them, and hasPendingBindings reports them.
 */
package net.norvemex.mescomptes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.norvemex.mescomptes.R;

public class MultiProfileConfirmationBinding extends MultiProfileActivityConfirmationBinding {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left for the root
     * ConstraintLayout, which has no entry in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a rebind is reported as pending even before invalidateAll
     * runs. Every read and write of it is synchronized on this.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiProfileConfirmationImageView, 1);
        sViewsWithIds.put(R.id.multiProfileConfirmationTitleTextView, 2);
        sViewsWithIds.put(R.id.multiProfileConfirmationDescritionTextView, 3);
        sViewsWithIds.put(R.id.multiProfileConfirmationButton, 4);
    }

    public MultiProfileConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public MultiProfileConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (Button) bindings[4]
                        , (TextView) bindings[3]
                        , (ImageView) bindings[1]
                        , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
