/*
 * Binds the cciToolbar view of a CCITrackersDelegate's layout into its toolbar field when
 * constructed, on top of the bindings made by CCIScreenInnerDelegate_ViewBinding, and undoes that
 * binding exactly once.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class CCITrackersDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {
    public CCITrackersDelegate target;

    public CCITrackersDelegate_ViewBinding(CCITrackersDelegate cCITrackersDelegate, View view) {
        super(cCITrackersDelegate, view);
        this.target = cCITrackersDelegate;
        cCITrackersDelegate.toolbar = Utils.c(view, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CCITrackersDelegate cCITrackersDelegate = this.target;
        // A null target means unbind already ran, so a second call throws. The subclass field is
        // cleared before handing off to super.unbind().
        if (cCITrackersDelegate != null) {
            this.target = null;
            cCITrackersDelegate.toolbar = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
