/*
 * Holds typed references to the views of a cashback details layout so callers can reach them
 * without repeated id lookups. The static bind method looks up each required child of the given
 * root by resource id, in a fixed order. If every lookup succeeds, it passes all of them to the
 * constructor. The first child that cannot be found ends the chain and raises a
 * NullPointerException naming its id. getRoot returns the root the binding was built on, and bind
 * also stores that same root as rootLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Every field is final and set once, either from bind or from a direct constructor call, so the
 * set of referenced views cannot change afterwards.
 */
public final class CashbackDetailsBinding implements ViewBinding {
    public final TextView amount;
    public final TextView description;
    public final ConstraintLayout processingInformation;
    public final ImageView processingInformationIcon;
    public final TextView processingInformationText;
    public final TextView processingInformationTitle;
    /**
     * When built through bind this is the same object as rootLayout, because both receive the one
     * cast root.
     */
    public final ConstraintLayout rootView;
    public final ImageView processingIcon;

    public final ConstraintLayout rootLayout;
    public final TextView title;

    /**
     * The constructor performs no null checks; only bind guarantees that each view is present.
     */
    public CashbackDetailsBinding(ConstraintLayout rootView, TextView amount, TextView description, ConstraintLayout processingInformation, ImageView processingInformationIcon, TextView processingInformationText, TextView processingInformationTitle, TextView title, ConstraintLayout rootLayout, ImageView processingIcon) {
        this.rootView = rootView;
        this.amount = amount;
        this.description = description;
        this.processingInformation = processingInformation;
        this.processingInformationIcon = processingInformationIcon;
        this.processingInformationText = processingInformationText;
        this.processingInformationTitle = processingInformationTitle;
        this.title = title;
        this.rootLayout = rootLayout;
        this.processingIcon = processingIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CashbackDetailsBinding bind(View rootView) {
        // id always holds the resource id of the lookup being tried, so when a lookup returns null
        // the code after the nested ifs knows which view was missing. For example, if amount and
        // description are found but processingInformation is not, id stays at
        // cashbackDetailsFragmentProcessingInformation and that name ends up in the exception
        // message.
        int id = R.id.cashbackDetailsFragmentAmount;
        TextView amount = (TextView)ViewBindings.findChildViewById(rootView, R.id.cashbackDetailsFragmentAmount);
        if (amount != null) {
            id = R.id.cashbackDetailsFragmentDescription;
            TextView description = (TextView)ViewBindings.findChildViewById(rootView, R.id.cashbackDetailsFragmentDescription);
            if (description != null) {
                id = R.id.cashbackDetailsFragmentProcessingInformation;
                ConstraintLayout processingInformation = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cashbackDetailsFragmentProcessingInformation);
                if (processingInformation != null) {
                    id = R.id.cashbackDetailsFragmentProcessingInformationIcon;
                    ImageView processingInformationIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cashbackDetailsFragmentProcessingInformationIcon);
                    if (processingInformationIcon != null) {
                        id = R.id.cashbackDetailsFragmentProcessingInformationText;
                        TextView processingInformationText = (TextView)ViewBindings.findChildViewById(rootView, R.id.cashbackDetailsFragmentProcessingInformationText);
                        if (processingInformationText != null) {
                            id = R.id.cashbackDetailsFragmentProcessingInformationTitle;
                            TextView processingInformationTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.cashbackDetailsFragmentProcessingInformationTitle);
                            if (processingInformationTitle != null) {
                                id = R.id.cashbackDetailsFragmentTitle;
                                TextView title = (TextView)ViewBindings.findChildViewById(rootView, R.id.cashbackDetailsFragmentTitle);
                                if (title != null) {
                                    // The root is cast only after title has been found, and the
                                    // cast throws ClassCastException if the root is not a
                                    // ConstraintLayout; this one reference is passed twice to the
                                    // constructor.
                                    ConstraintLayout rootLayout1 = (ConstraintLayout)rootView;
                                    id = R.id.cashbackDetailsProcessingIcon;
                                    ImageView processingIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cashbackDetailsProcessingIcon);
                                    if (processingIcon != null) {
                                        return new CashbackDetailsBinding(
                                                rootLayout1, amount, description, processingInformation, 
                                                processingInformationIcon, processingInformationText, 
                                                processingInformationTitle, title, rootLayout1, 
                                                processingIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every successful path returns above;
        // getResourceName turns the integer id into the package:type/entry form, for example the
        // package name followed by :id/cashbackDetailsFragmentTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
