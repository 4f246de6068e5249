/*
 * Binds a message-writing screen. Inside a NestedScrollView root, bind finds a fields container
 * and hands it to WriteMessageBinding2.bind, then finds the send button. A missing container or
 * button ends in a NullPointerException naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class WriteMessageBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final LoadingButton sendButton;

    public final WriteMessageBinding2 writeMessageFields;

    public WriteMessageBinding(NestedScrollView rootView, WriteMessageBinding2 writeMessageFields, LoadingButton sendButton) {
        this.rootView = rootView;
        this.writeMessageFields = writeMessageFields;
        this.sendButton = sendButton;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static WriteMessageBinding bind(View rootView) {
        int id = R.id.writeMessageFields;
        View writeMessageFields = ViewBindings.findChildViewById(rootView, R.id.writeMessageFields);
        if (writeMessageFields != null) {
            // The nested bind runs before the send button lookup, so any exception it throws is
            // reported before a missing send button would be.
            WriteMessageBinding2 writeMessageFields1 = WriteMessageBinding2.bind(writeMessageFields);
            id = R.id.writeMessageSendButton;
            LoadingButton sendButton = (LoadingButton)ViewBindings.findChildViewById(rootView, R.id.writeMessageSendButton);
            if (sendButton != null) {
                return new WriteMessageBinding((NestedScrollView)rootView, writeMessageFields1, 
                        sendButton);
            }
        }
        // id names either the fields container or the send button, whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
