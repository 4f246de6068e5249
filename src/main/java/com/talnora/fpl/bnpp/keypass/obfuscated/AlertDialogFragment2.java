/*
 * Shows a MessageDialog with a title, an HTML message, an optional icon and two text buttons. Each
 * button dismisses the fragment, then reports BUTTON_NEGATIVE or BUTTON_POSITIVE with the dialog
 * to the listener. onSaveInstanceState stores the title, message and button string ids;
 * onCreateDialog reads them back from the Bundle and marks the instance as restored. A listener
 * cannot go into a Bundle, so onStart of a restored instance finds it again: the top back stack
 * entry name of the parent fragment's child manager is used as a tag, and the fragment with that
 * tag becomes the listener if it implements OnClickListener.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnora.fpl.bnpp.keypass.R;

/**
 * The lint check is suppressed because the fragment has constructors with arguments; the empty
 * constructor is the one used when the fragment is recreated.
 */
@SuppressLint("ValidFragment")
public final class AlertDialogFragment2 extends DialogFragment {

    /**
     * Receives both button clicks; when null, a click only dismisses. onStart may replace it after
     * a restore.
     */
    private DialogInterface.OnClickListener listener;
    /**
     * Set only when onCreateDialog received saved state; onStart uses it to look the listener up
     * again.
     */
    private boolean restored = false;
    private int negativeResId;
    private int positiveResId;
    private int themeResId;
    private int titleResId;
    private int messageResId;
    /**
     * When non-null, these are the format arguments for the message resource, applied before the
     * HTML is parsed.
     */
    private Object[] formatArgs;
    /**
     * Boxed so that null means no icon; the icon view then keeps the visibility it has in the
     * layout.
     */
    private Integer iconResId;

    /**
     * For restore
     */
    public AlertDialogFragment2() {
    }

    public AlertDialogFragment2(int themeResId, int titleResId, int messageResId, int positiveResId, int negativeResId, DialogInterface.OnClickListener listener) {
        this.themeResId = themeResId;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.positiveResId = positiveResId;
        this.negativeResId = negativeResId;
        this.listener = listener;
    }

    /**
     * Same as the six-argument constructor, plus an icon that is shown only if the dialog layout
     * contains the icon view.
     */
    public AlertDialogFragment2(int themeResId, int titleResId, int messageResId, int positiveResId, int negativeResId, DialogInterface.OnClickListener listener, int iconResId) {
        this.themeResId = themeResId;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.positiveResId = positiveResId;
        this.negativeResId = negativeResId;
        this.listener = listener;
        this.iconResId = iconResId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only a recreated fragment reads the ids back; the keys must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            titleResId = savedInstanceState.getInt("titleresid");
            messageResId = savedInstanceState.getInt("messageresid");
            positiveResId = savedInstanceState.getInt("positivestringresid");
            negativeResId = savedInstanceState.getInt("negativestringresid");
            restored = true;
        }
        final MessageDialog dialog = new MessageDialog(getActivity(), getString(titleResId), themeResId);
        TextView message = (TextView) dialog.findViewById(R.id.res04_diaCore);

        if (formatArgs != null) {
            // getString(id, args) fills placeholders such as %1$s first, then Html.fromHtml turns
            // any markup in the resulting text into styled text.
            message.setText(Html.fromHtml(getString(messageResId, formatArgs)));
        } else {
            message.setText(Html.fromHtml(getString(messageResId)));
        }
        ImageView icon = (ImageView) dialog.findViewById(R.id.res04_diaCoreIco1);
        // Both checks matter: the layout may lack the icon view, and without an icon id the view
        // is left as laid out.
        if (icon != null) {
            if (iconResId != null) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(iconResId);
            }
        }
        TextView button = (TextView) dialog.findViewById(R.id.res04_diaCoreBtnCancel);
        button.setText(getString(negativeResId));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is dismissed before the listener runs, so the dialog handed to the
                // listener is already closed.
                AlertDialogFragment2.this.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });

        button = (TextView) dialog.findViewById(R.id.res04_diaCoreBtnValid);
        button.setText(getString(positiveResId));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogFragment2.this.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must stay identical to the ones read back in onCreateDialog.
        outState.putInt("titleresid", titleResId);
        outState.putInt("messageresid", messageResId);
        outState.putInt("positivestringresid", positiveResId);
        outState.putInt("negativestringresid", negativeResId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        Dialog d = getDialog();
        if (d != null) {
            // Sets both dimensions to WRAP_CONTENT on every start, overriding the window size that
            // the theme would otherwise give.
            d.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (restored) {
            // Requires a parent fragment whose child fragment manager has at least one back stack
            // entry; the last entry's name is used as the tag.
            String tag = getParentFragment().getChildFragmentManager().getBackStackEntryAt(getParentFragment().getChildFragmentManager().getBackStackEntryCount() - 1).getName();
            Fragment fragment = getParentFragment().getChildFragmentManager().findFragmentByTag(tag);
            // instanceof is false for null, so the listener stays unchanged when no fragment
            // carries that tag.
            if (fragment instanceof DialogInterface.OnClickListener) {
                listener = (DialogInterface.OnClickListener) fragment;
            }
        }
        super.onStart();
    }
}
