/*
 * Binds cciToolbar from the watchlist layout into CCIWatchlistDelegate.toolbar when constructed,
 * on top of the parent CCIScreenInnerDelegate_ViewBinding, and clears it again on unbind.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class CCIWatchlistDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {
    public CCIWatchlistDelegate target;

    public CCIWatchlistDelegate_ViewBinding(CCIWatchlistDelegate cCIWatchlistDelegate, View view) {
        super(cCIWatchlistDelegate, view);
        this.target = cCIWatchlistDelegate;
        cCIWatchlistDelegate.toolbar = Utils.c(view, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CCIWatchlistDelegate cCIWatchlistDelegate = this.target;
        // target acts as a one-shot guard. unbind nulls it first, so calling unbind twice throws
        // IllegalStateException.
        if (cCIWatchlistDelegate != null) {
            this.target = null;
            cCIWatchlistDelegate.toolbar = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
