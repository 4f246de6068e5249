/*
 * Binds the views of the cell_card_upgrade_debit_type layout: a card view, an inner
 * ConstraintLayout, title, description and status text, an information image and a radio button.
 * inflate creates the layout from its resource and hands it to bind. bind looks up each child by
 * id and throws on the first one absent; otherwise it builds the binding, whose getRoot returns
 * the root ConstraintLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellCardUpgradeDebitTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView debitTypeDescription;
    @NonNull
    public final ImageView debitTypeInformation;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView debitTypeStatus;
    @NonNull
    public final TextView debitTypeTitle;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CardView card;

    /**
     * Stores the eight views as given; unlike rootView, container and card are separate children
     * found by id, not the root again.
     */
    public CellCardUpgradeDebitTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView debitTypeDescription,
                                            @NonNull ImageView debitTypeInformation, @NonNull RadioButton radioButton,
                                            @NonNull TextView debitTypeStatus, @NonNull TextView debitTypeTitle,
                                            @NonNull ConstraintLayout container,
                                            @NonNull CardView card) {
        this.rootView = rootView;
        this.debitTypeDescription = debitTypeDescription;
        this.debitTypeInformation = debitTypeInformation;
        this.radioButton = radioButton;
        this.debitTypeStatus = debitTypeStatus;
        this.debitTypeTitle = debitTypeTitle;
        this.container = container;
        this.card = card;
    }

    /**
     * Inflates with parent used only to build the root's layout parameters, then adds the view by
     * hand when attachToParent is true. In that case parent must be non-null, or addView throws a
     * NullPointerException; with false the returned root stays detached.
     */
    @NonNull
    public static CellCardUpgradeDebitTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View view = inflater.inflate(R.layout.cell_card_upgrade_debit_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CellCardUpgradeDebitTypeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the throw at the end names the first view that
        // was not found.
        int id = R.id.cardUpgradeDebitTypeDescriptionTextView;
        TextView debitTypeDescription = ViewBindings.findChildViewById(rootView, id);
        if (debitTypeDescription != null) {
            id = R.id.cardUpgradeDebitTypeInformationImageView;
            ImageView debitTypeInformation = ViewBindings.findChildViewById(rootView, id);
            if (debitTypeInformation != null) {
                id = R.id.cardUpgradeDebitTypeRadioButton;
                RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
                if (radioButton != null) {
                    id = R.id.cardUpgradeDebitTypeStatusTextView;
                    TextView debitTypeStatus = ViewBindings.findChildViewById(rootView, id);
                    if (debitTypeStatus != null) {
                        id = R.id.cardUpgradeDebitTypeTitleTextView;
                        TextView debitTypeTitle = ViewBindings.findChildViewById(rootView, id);
                        if (debitTypeTitle != null) {
                            // The search skips the root itself, so the layout needs a child
                            // carrying this id; the root's own id would not satisfy it.
                            id = R.id.debitTypeCardConstraintLayout;
                            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                            if (container != null) {
                                id = R.id.debitTypeCardView;
                                CardView card = ViewBindings.findChildViewById(rootView, id);
                                if (card != null) {
                                    // The root is cast only after all seven lookups succeed, so a
                                    // root of the wrong class throws a ClassCastException here
                                    // rather than the missing-view exception.
                                    return new CellCardUpgradeDebitTypeBinding((ConstraintLayout) rootView, debitTypeDescription,
                                            debitTypeInformation, radioButton, debitTypeStatus,
                                            debitTypeTitle, container, card);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its package:type/entry resource name for the message, so no
        // partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
