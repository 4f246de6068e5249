/*
 * Connects a GenericInboxFragment to its layout. The constructor looks up the flipper, the list
 * and the error frame by id and stores them in the fragment's fields. It also sends clicks on the
 * empty-inbox button to onWriteMessageClick through a debouncing listener. unbind clears those
 * fields and the listener, and a second unbind throws.
 */
package net.norvemex.mescomptes.contact.inbox;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class GenericInboxFragment_ViewBinding implements Unbinder {
    public GenericInboxFragment target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    public View writeButton;

    public GenericInboxFragment_ViewBinding(final GenericInboxFragment fragment, View source) {
        target = fragment;

        // Each lookup throws if the view is missing or has another type.
        fragment.rootViewFlipper = Utils.findRequiredViewAsType(source, R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.errorFrameLayout = Utils.findRequiredViewAsType(source, R.id.errorInboxFrame, "field 'errorFrameLayout'", FrameLayout.class);

        writeButton = Utils.findRequiredView(source, R.id.emptyInboxButton, "method 'onWriteMessageClick'");
        writeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onWriteMessageClick();
            }
        });
    }

    @Override
    public void unbind() {
        GenericInboxFragment target = this.target;
        // target is set to null by the first unbind, so a repeated call ends up here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rootViewFlipper = null;
        target.recyclerView = null;
        target.errorFrameLayout = null;

        writeButton.setOnClickListener(null);
        writeButton = null;
    }
}
