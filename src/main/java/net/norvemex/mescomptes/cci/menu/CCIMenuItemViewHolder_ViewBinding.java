/*
 * Sets the holder's nameTextView from the row view and clears it on unbind. Because the first
 * unbind nulls target, a second unbind throws.
 */
package net.norvemex.mescomptes.cci.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CCIMenuItemViewHolder_ViewBinding implements Unbinder {
    public CCIMenuItemViewHolder target;

    public CCIMenuItemViewHolder_ViewBinding(CCIMenuItemViewHolder target, View source) {
        this.target = target;
        // The lookup throws if nameTextView is missing from the row layout or is not a TextView.
        target.nameTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CCIMenuItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.nameTextView = null;
    }
}
