/*
 * Binds a contact block whose root is a LinearLayout, resolving two clickable text views, a title,
 * a description and a phone icon by id. Only bind is offered, so the caller must pass a view that
 * is already inflated. bind throws a NullPointerException naming the first id it cannot find, and
 * getRoot returns that same LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * advisorButton and netButton are typed as TextView. The lookup casts to TextView, so a Button
     * in the layout also fits, but only TextView methods are reachable through these fields.
     */
    public final TextView advisorButton;
    public final TextView netButton;
    public final TextView descTextView;
    public final TextView titleTextView;
    public final ImageView phoneImageView;

    public ContactBinding(@NonNull final LinearLayout rootView, @NonNull final TextView advisorButton, @NonNull final TextView netButton, @NonNull final TextView descTextView, @NonNull final TextView titleTextView, @NonNull final ImageView phoneImageView) {
        this.rootView = rootView;
        this.advisorButton = advisorButton;
        this.netButton = netButton;
        this.descTextView = descTextView;
        this.titleTextView = titleTextView;
        this.phoneImageView = phoneImageView;
    }

    @NonNull
    public static ContactBinding bind(@NonNull View rootView) {
        // i tracks the id being searched. The ids mix spellings, such as contactDescTextview and
        // phoneImageview, and each must match the layout exactly or its lookup returns null.
        int i = R.id.contactButtonAdvisor;
        TextView advisorButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.contactButtonAdvisor);
        if (advisorButton != null) {
            i = R.id.contactButtonNet;
            TextView netButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.contactButtonNet);
            if (netButton != null) {
                i = R.id.contactDescTextview;
                TextView descTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.contactDescTextview);
                if (descTextView != null) {
                    i = R.id.contactTitleTextview;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.contactTitleTextview);
                    if (titleTextView != null) {
                        i = R.id.phoneImageview;
                        ImageView phoneImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.phoneImageview);
                        if (phoneImageView != null) {
                            // The root is cast to LinearLayout only after all five children are
                            // found, so a wrong root type surfaces as ClassCastException rather
                            // than as the missing-view message.
                            return new ContactBinding((LinearLayout) rootView, advisorButton, netButton, descTextView, titleTextView, phoneImageView);
                        }
                    }
                }
            }
        }
        // i names the first of the five ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
