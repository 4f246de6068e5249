/*
 * Binding constructor for CCIMenuFragment. It looks up the required RecyclerView with id
 * cciMenuRecyclerView in the source view, and that lookup throws if the view is absent or of
 * another type.
 */
package net.norvemex.mescomptes.cci.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CCIMenuFragment_ViewBinding implements Unbinder {
    public CCIMenuFragment_ViewBinding(CCIMenuFragment target, View source) {
        RecyclerView view = Utils.findRequiredViewAsType(source, R.id.cciMenuRecyclerView, "field 'recyclerView'", RecyclerView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
