/*
 * Gives typed access to the revenue fragment layout. Its ScrollView root holds a content
 * LinearLayout, an inner ConstraintLayout, a continue button and a subtitle. It also holds two
 * Material input groups, one for professional revenue and one for professional bonus, each with
 * its label, monthly text, TextInputLayout and TextInputEditText. inflate builds it from
 * fragment_revenu and hands the root to bind, which resolves twelve children by id in a fixed
 * order and stops at the first missing one. The returned holder keeps each view as a final field,
 * so callers read inputs and attach listeners through it after a single lookup pass.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

/**
 * Revenue fragment
 */
public final class RevenuBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind requires the passed view to be a ScrollView and casts it only
     * after all twelve lookups succeed.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final LinearLayout contentLinearLayout;

    /**
     * Typed as MaterialButton rather than a plain Button, so the view under continueButton must be
     * a MaterialButton or a subclass.
     */
    @NonNull
    public final MaterialButton continueButton;

    /**
     * Monthly professional bonus text
     */
    @NonNull
    public final TextView monthBonusProfessionalBonusText;

    /**
     * Monthly professional revenue text
     */
    @NonNull
    public final TextView monthRevenueProfessionalText;

    /**
     * Looked up under the id revenue_fragment, the only id here written with an underscore, so
     * searching the layout for the field name will not find it.
     */
    @NonNull
    public final ConstraintLayout revenueFragment;

    /**
     * Professional bonus input
     */
    @NonNull
    public final TextInputEditText revenueProfessionalBonusInputEditText;

    /**
     * Container of revenueProfessionalBonusInputEditText. bind finds the edit text before its
     * layout, so a missing edit text is reported first.
     */
    @NonNull
    public final TextInputLayout revenueProfessionalBonusInputLayout;

    @NonNull
    public final TextView revenueProfessionalBonusLabel;

    /**
     * Professional revenue input
     */
    @NonNull
    public final TextInputEditText revenueProfessionalInputEditText;

    /**
     * Same pairing as the bonus input: the edit text is resolved before this layout.
     */
    @NonNull
    public final TextInputLayout revenueProfessionalInputLayout;

    @NonNull
    public final TextView revenueProfessionalLabel;

    @NonNull
    public final TextView revenueProfessionalSubtitle;

    public RevenuBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout contentLinearLayout,
            @NonNull MaterialButton continueButton,
            @NonNull TextView monthBonusProfessionalBonusText,
            @NonNull TextView monthRevenueProfessionalText,
            @NonNull ConstraintLayout revenueFragment,
            @NonNull TextInputEditText revenueProfessionalBonusInputEditText,
            @NonNull TextInputLayout revenueProfessionalBonusInputLayout,
            @NonNull TextView revenueProfessionalBonusLabel,
            @NonNull TextInputEditText revenueProfessionalInputEditText,
            @NonNull TextInputLayout revenueProfessionalInputLayout,
            @NonNull TextView revenueProfessionalLabel,
            @NonNull TextView revenueProfessionalSubtitle) {
        this.rootView = rootView;
        this.contentLinearLayout = contentLinearLayout;
        this.continueButton = continueButton;
        this.monthBonusProfessionalBonusText = monthBonusProfessionalBonusText;
        this.monthRevenueProfessionalText = monthRevenueProfessionalText;
        this.revenueFragment = revenueFragment;
        this.revenueProfessionalBonusInputEditText = revenueProfessionalBonusInputEditText;
        this.revenueProfessionalBonusInputLayout = revenueProfessionalBonusInputLayout;
        this.revenueProfessionalBonusLabel = revenueProfessionalBonusLabel;
        this.revenueProfessionalInputEditText = revenueProfessionalInputEditText;
        this.revenueProfessionalInputLayout = revenueProfessionalInputLayout;
        this.revenueProfessionalLabel = revenueProfessionalLabel;
        this.revenueProfessionalSubtitle = revenueProfessionalSubtitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RevenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the ScrollView, not the parent, is returned and
        // bound. A true flag then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_revenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RevenuBinding bind(@NonNull View rootView) {
        // The id currently being searched for. It must be written before each lookup, or a break
        // would report the previous view's name.
        int id;
        missingId:
        {
            id = R.id.contentLinearLayout;
            LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLinearLayout == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // The two monthly texts are resolved before the inner layout and the inputs, so their
            // absence is reported ahead of any input view.
            id = R.id.monthBonusProfessionalBonusText;
            TextView monthBonusProfessionalBonusText = ViewBindings.findChildViewById(rootView, id);
            if (monthBonusProfessionalBonusText == null) {
                break missingId;
            }

            id = R.id.monthRevenueProfessionalText;
            TextView monthRevenueProfessionalText = ViewBindings.findChildViewById(rootView, id);
            if (monthRevenueProfessionalText == null) {
                break missingId;
            }

            // If this inner ConstraintLayout is missing, the lookups for every input view after it
            // are skipped, so only revenue_fragment is reported even if others are absent too.
            id = R.id.revenue_fragment;
            ConstraintLayout revenueFragment = ViewBindings.findChildViewById(rootView, id);
            if (revenueFragment == null) {
                break missingId;
            }

            id = R.id.revenueProfessionalBonusInputEditText;
            TextInputEditText revenueProfessionalBonusInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (revenueProfessionalBonusInputEditText == null) {
                break missingId;
            }

            id = R.id.revenueProfessionalBonusInputLayout;
            TextInputLayout revenueProfessionalBonusInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (revenueProfessionalBonusInputLayout == null) {
                break missingId;
            }

            id = R.id.revenueProfessionalBonusLabel;
            TextView revenueProfessionalBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (revenueProfessionalBonusLabel == null) {
                break missingId;
            }

            id = R.id.revenueProfessionalInputEditText;
            TextInputEditText revenueProfessionalInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (revenueProfessionalInputEditText == null) {
                break missingId;
            }

            id = R.id.revenueProfessionalInputLayout;
            TextInputLayout revenueProfessionalInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (revenueProfessionalInputLayout == null) {
                break missingId;
            }

            id = R.id.revenueProfessionalLabel;
            TextView revenueProfessionalLabel = ViewBindings.findChildViewById(rootView, id);
            if (revenueProfessionalLabel == null) {
                break missingId;
            }

            id = R.id.revenueProfessionalSubtitle;
            TextView revenueProfessionalSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (revenueProfessionalSubtitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. Several parameters share a type, so
            // swapping two of them here would still compile and wire the wrong views; keep this
            // list in step with the constructor's alphabetical parameter order.
            return new RevenuBinding((ScrollView) rootView, contentLinearLayout,
                    continueButton, monthBonusProfessionalBonusText, monthRevenueProfessionalText,
                    revenueFragment, revenueProfessionalBonusInputEditText,
                    revenueProfessionalBonusInputLayout, revenueProfessionalBonusLabel,
                    revenueProfessionalInputEditText, revenueProfessionalInputLayout,
                    revenueProfessionalLabel, revenueProfessionalSubtitle);
        }
        // getResourceName gives the id's full name for the message. For example, a missing
        // continue button yields a message ending in id/continueButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
