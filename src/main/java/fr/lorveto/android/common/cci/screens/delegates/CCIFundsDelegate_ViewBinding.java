/*
 * Links CCIFundsDelegate to its views for ButterKnife: the constructor finds the required toolbar
 * in the source view and stores it on the delegate, and unbind clears it again.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import fr.lorveto.android.common.R;

import butterknife.internal.Utils;

public class CCIFundsDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {

    public CCIFundsDelegate target;

    public CCIFundsDelegate_ViewBinding(CCIFundsDelegate target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CCIFundsDelegate target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        super.unbind();
    }
}
