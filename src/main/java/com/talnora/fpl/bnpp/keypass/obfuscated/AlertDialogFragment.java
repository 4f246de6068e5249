/*
 * Shows a MessageDialog with a title, an HTML message and one positive button. The dialog itself
 * cannot be cancelled, and its content comes from resource ids given to a constructor.
 * onCreateDialog builds the dialog and reads saved state. onSaveInstanceState writes the ids and
 * the message text under the same keys. After a restore, onStart sizes the window and looks up a
 * click listener again from the parent fragment's child fragments. A click on the positive button
 * dismisses the dialog first and then calls the listener.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talnora.fpl.bnpp.keypass.R;

/**
 * Alert dialog fragment with a title, a message and a positive button.
 */
@SuppressLint("ValidFragment")
public final class AlertDialogFragment extends DialogFragment {


    private int messageResId;

    private int titleResId;

    private int layoutResId;

    private int positiveResId;

    /**
     * Called after the positive button dismisses the dialog. When it is null, the click only
     * dismisses. After a restore it stays null unless onStart finds a fragment that implements the
     * listener.
     */
    private DialogInterface.OnClickListener positiveListener;

    private String messageText;

    /**
     * True only when onCreateDialog received saved state. onStart checks it before looking up the
     * listener again.
     */
    private boolean restored = false;

    private Object[] formatArgs;

    /**
     * Used when the framework re-creates the fragment. The ids then come from the saved state that
     * onCreateDialog reads.
     */
    public AlertDialogFragment() {
        super();
    }

    /**
     * Instantiates a new alert dialog fragment.
     *
     * @param titleResourceId    the title resource id
     * @param messageResId       the message res id
     * @param positiveResourceId the positive resource id
     * @param listener           the listener
     */
    private AlertDialogFragment(final int titleResourceId, final int messageResId, final int positiveResourceId, final int layoutResId, final DialogInterface.OnClickListener listener) {
        titleResId = titleResourceId;
        this.messageResId = messageResId;
        positiveResId = positiveResourceId;
        this.layoutResId = layoutResId;
        this.positiveListener = listener;
    }

    /**
     * Uses the default alertDialogContent layout, which has to hold the dialogMessage and
     * dialogPositive views.
     */
    public AlertDialogFragment(final int titleResourceId, final int messageResId, final int positiveResourceId, final DialogInterface.OnClickListener listener) {
        this(titleResourceId, messageResId, positiveResourceId, R.layout.alertDialogContent, listener);
    }

    public AlertDialogFragment(final int titleResourceId, final String messageText, final int positiveResourceId, final DialogInterface.OnClickListener listener) {
        // messageResId receives the title id. onCreateDialog first shows that title string as the
        // message, then replaces it with messageText when messageText is non-null.
        this(titleResourceId, titleResourceId, positiveResourceId, R.layout.alertDialogContent, listener);
        this.messageText = messageText;
    }


    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Only the resource ids and messageText survive re-creation. The listener and formatArgs
        // are not saved, so a restored dialog without messageText shows the plain resource message.
        if (savedInstanceState != null) {
            messageText = savedInstanceState.getString("messagetext");
            titleResId = savedInstanceState.getInt("titleresid");
            layoutResId = savedInstanceState.getInt("layoutresid");
            messageResId = savedInstanceState.getInt("messageresid");
            positiveResId = savedInstanceState.getInt("positivestringresid");
            restored = true;
        }

        // An empty title string makes MessageDialog hide the title view. The layout must contain
        // dialogMessage and dialogPositive, because both views are used without null checks.
        final MessageDialog d = new MessageDialog(getActivity(), getString(titleResId), layoutResId);

        final TextView tv = (TextView) d.findViewById(R.id.dialogMessage);
        tv.setMovementMethod(new ScrollingMovementMethod());
        // When formatArgs is non-null, its values are put into the message string before HTML
        // parsing; otherwise the plain resource string is parsed.
        tv.setText(Html.fromHtml(formatArgs != null ? getString(messageResId, formatArgs) : getString(messageResId)));

        if (messageText != null) {
            tv.setText(Html.fromHtml(messageText));
        }


        final TextView positive = (TextView) d.findViewById(R.id.dialogPositive);
        positive.setText(getString(positiveResId));
        positive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Dismissal happens before the listener runs. The listener then receives the
                // dialog together with BUTTON_POSITIVE.
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(d, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        return d;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Each key here must match the key read back in onCreateDialog. A null messageText is
        // stored and restored as null.
        outState.putInt("titleresid", titleResId);
        outState.putInt("layoutresid", layoutResId);
        outState.putInt("messageresid", messageResId);
        outState.putInt("positivestringresid", positiveResId);
        outState.putString("messagetext", messageText);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        final Dialog d = getDialog();
        if (d != null) {
            d.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if (restored && getParentFragment() != null
                && getParentFragment().getChildFragmentManager().getBackStackEntryCount() > 0) {
            // After a restore the listener is taken from the parent's child fragment named by the
            // top back stack entry. This is skipped without a parent fragment or at least one
            // entry.
            final FragmentManager childFragmentManager = getParentFragment().getChildFragmentManager();
            // The entry at count minus one is the most recently added one, and its name is used as
            // the tag of the fragment to ask.
            final FragmentManager.BackStackEntry bse = childFragmentManager.getBackStackEntryAt(childFragmentManager.getBackStackEntryCount() - 1);
            final String tag = bse.getName();
            final Fragment f = getParentFragment().getChildFragmentManager().findFragmentByTag(tag);

            // If the fragment is missing or does not implement OnClickListener, positiveListener
            // is left unchanged.
            if (f instanceof DialogInterface.OnClickListener) {
                positiveListener = (DialogInterface.OnClickListener) f;
            }
        }
        super.onStart();
    }
}
