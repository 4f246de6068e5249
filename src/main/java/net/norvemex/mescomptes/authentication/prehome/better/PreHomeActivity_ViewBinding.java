/*
 * Binds PreHomeActivity's multiProfileView as a ViewGroup, throwing if the id is missing or of the
 * wrong type. unbind nulls the view field and clears target first, so a repeated unbind throws
 * IllegalStateException.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class PreHomeActivity_ViewBinding implements Unbinder {
    public PreHomeActivity target;

    public PreHomeActivity_ViewBinding(final PreHomeActivity target, View source) {
        this.target = target;

        target.multiProfileView = Utils.findRequiredViewAsType(source, R.id.multiProfileView, "field 'multiProfileView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PreHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiProfileView = null;
    }
}
