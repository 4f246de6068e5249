/*
 * Connects an InboxFragment to its layout: the constructor looks up the root container, tab layout
 * and flipper by id and stores them in its fields. unbind sets those fields back to null and
 * throws if the bindings were already cleared.
 */
package net.norvemex.mescomptes.contact.inbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.norvemex.mescomptes.R;

public class InboxFragment_ViewBinding implements Unbinder {
    public InboxFragment target;

    public InboxFragment_ViewBinding(InboxFragment target, View source) {
        this.target = target;

        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.rootContainer, "field 'rootContainer'", ViewGroup.class);
        target.inboxTabLayout = Utils.findRequiredViewAsType(source, R.id.inboxTabLayout, "field 'inboxTabLayout'", TabLayout.class);
        target.inboxViewFlipper = Utils.findRequiredViewAsType(source, R.id.inboxViewFlipper, "field 'inboxViewFlipper'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        InboxFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Setting target to null first makes any later unbind throw at the check above.
        this.target = null;

        target.rootContainer = null;
        target.inboxTabLayout = null;
        target.inboxViewFlipper = null;
    }
}
