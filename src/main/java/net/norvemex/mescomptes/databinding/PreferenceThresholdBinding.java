/*
 * Binds a threshold preference row rooted in a ConstraintLayout. It holds a name and description,
 * a SwitchCompat and a ProgressBar, two amount EditTexts with their error texts, euro symbol and
 * title text views for the above and below amounts, a LinearLayout and two separator views.
 * inflate creates the row from item_new_profile_notification_family_settings_threshold and hands
 * it to bind. bind resolves the fifteen ids in order and throws a NullPointerException naming the
 * first missing one; otherwise it passes every view to the constructor. getRoot returns the root
 * that bind received.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Every field is public and final, so a binding keeps the view references it was built with.
 */
public final class PreferenceThresholdBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView euroSymbolThresholdAbove;

    public final TextView euroSymbolThresholdBelow;

    public final EditText preferenceAboveThresholdAmountEditText;

    public final TextView preferenceAboveThresholdAmountErrorText;

    public final EditText preferenceBelowThresholdAmountEditText;

    public final TextView preferenceBelowThresholdAmountErrorText;

    public final TextView preferenceName;

    public final SwitchCompat preferenceSwitch;

    public final ProgressBar preferenceSwitchLoader;

    public final TextView preferenceThresholdDescription;

    public final LinearLayout preferenceThresholdLinearLayout;

    /**
     * separator and thresholdSeparator are plain View fields, so bind accepts any view class under
     * those ids.
     */
    public final View separator;

    public final TextView thresholdAboveTitle;

    public final TextView thresholdBelowTitle;

    public final View thresholdSeparator;

    /**
     * Parameters are positional, and TextView, EditText and View each repeat. Reordering arguments
     * of the same type compiles but misbinds; for example, the second EditText argument becomes
     * preferenceBelowThresholdAmountEditText.
     */
    public PreferenceThresholdBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, EditText editText, TextView textView3, EditText editText2, TextView textView4, TextView textView5, SwitchCompat switchCompat, ProgressBar progressBar, TextView textView6, LinearLayout linearLayout, View view, TextView textView7, TextView textView8, View view2) {
        this.rootView = constraintLayout;
        this.euroSymbolThresholdAbove = textView;
        this.euroSymbolThresholdBelow = textView2;
        this.preferenceAboveThresholdAmountEditText = editText;
        this.preferenceAboveThresholdAmountErrorText = textView3;
        this.preferenceBelowThresholdAmountEditText = editText2;
        this.preferenceBelowThresholdAmountErrorText = textView4;
        this.preferenceName = textView5;
        this.preferenceSwitch = switchCompat;
        this.preferenceSwitchLoader = progressBar;
        this.preferenceThresholdDescription = textView6;
        this.preferenceThresholdLinearLayout = linearLayout;
        this.separator = view;
        this.thresholdAboveTitle = textView7;
        this.thresholdBelowTitle = textView8;
        this.thresholdSeparator = view2;
    }

    /**
     * Can be called on any already-inflated view of this layout, not only from inflate. The root
     * must be a ConstraintLayout, or the final cast throws ClassCastException after all children
     * are found.
     */
    public static PreferenceThresholdBinding bind(View view) {
        // missingId is reassigned before each lookup, so the throw reports the first absent id.
        // Ids after it are never searched.
        int missingId = R.id.euroSymbolThresholdAbove;
        TextView euroSymbolThresholdAbove = ViewBindings.findChildViewById(view, R.id.euroSymbolThresholdAbove);
        if (euroSymbolThresholdAbove != null) {
            missingId = R.id.euroSymbolThresholdBelow;
            TextView euroSymbolThresholdBelow = ViewBindings.findChildViewById(view, R.id.euroSymbolThresholdBelow);
            if (euroSymbolThresholdBelow != null) {
                missingId = R.id.preferenceAboveThresholdAmountEditText;
                EditText preferenceAboveThresholdAmountEditText = ViewBindings.findChildViewById(view, R.id.preferenceAboveThresholdAmountEditText);
                if (preferenceAboveThresholdAmountEditText != null) {
                    missingId = R.id.preferenceAboveThresholdAmountErrorText;
                    TextView preferenceAboveThresholdAmountErrorText = ViewBindings.findChildViewById(view, R.id.preferenceAboveThresholdAmountErrorText);
                    if (preferenceAboveThresholdAmountErrorText != null) {
                        missingId = R.id.preferenceBelowThresholdAmountEditText;
                        EditText preferenceBelowThresholdAmountEditText = ViewBindings.findChildViewById(view, R.id.preferenceBelowThresholdAmountEditText);
                        if (preferenceBelowThresholdAmountEditText != null) {
                            missingId = R.id.preferenceBelowThresholdAmountErrorText;
                            TextView preferenceBelowThresholdAmountErrorText = ViewBindings.findChildViewById(view, R.id.preferenceBelowThresholdAmountErrorText);
                            if (preferenceBelowThresholdAmountErrorText != null) {
                                missingId = R.id.preferenceName;
                                TextView preferenceName = ViewBindings.findChildViewById(view, R.id.preferenceName);
                                if (preferenceName != null) {
                                    missingId = R.id.preferenceSwitch;
                                    // The generic result of findChildViewById is cast to
                                    // SwitchCompat at this assignment. A view of another class
                                    // under this id raises ClassCastException rather than the
                                    // missing-view exception.
                                    SwitchCompat preferenceSwitch = ViewBindings.findChildViewById(view, R.id.preferenceSwitch);
                                    if (preferenceSwitch != null) {
                                        missingId = R.id.preferenceSwitchLoader;
                                        ProgressBar preferenceSwitchLoader = ViewBindings.findChildViewById(view, R.id.preferenceSwitchLoader);
                                        if (preferenceSwitchLoader != null) {
                                            missingId = R.id.preferenceThresholdDescription;
                                            TextView preferenceThresholdDescription = ViewBindings.findChildViewById(view, R.id.preferenceThresholdDescription);
                                            if (preferenceThresholdDescription != null) {
                                                missingId = R.id.preferenceThresholdLinearLayout;
                                                // Worked case: the first ten ids resolve and this
                                                // lookup returns null. missingId stays
                                                // R.id.preferenceThresholdLinearLayout, and the last
                                                // four ids are skipped.
                                                LinearLayout preferenceThresholdLinearLayout = ViewBindings.findChildViewById(view, R.id.preferenceThresholdLinearLayout);
                                                if (preferenceThresholdLinearLayout != null) {
                                                    missingId = R.id.separator;
                                                    View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                                    if (separator != null) {
                                                        missingId = R.id.thresholdAboveTitle;
                                                        TextView thresholdAboveTitle = ViewBindings.findChildViewById(view, R.id.thresholdAboveTitle);
                                                        if (thresholdAboveTitle != null) {
                                                            missingId = R.id.thresholdBelowTitle;
                                                            TextView thresholdBelowTitle = ViewBindings.findChildViewById(view, R.id.thresholdBelowTitle);
                                                            if (thresholdBelowTitle != null) {
                                                                missingId = R.id.thresholdSeparator;
                                                                View thresholdSeparator = ViewBindings.findChildViewById(view, R.id.thresholdSeparator);
                                                                if (thresholdSeparator != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The locals are passed in the constructor's
                                                                    // parameter order.
                                                                    return new PreferenceThresholdBinding((ConstraintLayout) view, euroSymbolThresholdAbove, euroSymbolThresholdBelow, preferenceAboveThresholdAmountEditText, preferenceAboveThresholdAmountErrorText, preferenceBelowThresholdAmountEditText, preferenceBelowThresholdAmountErrorText, preferenceName, preferenceSwitch, preferenceSwitchLoader, preferenceThresholdDescription, preferenceThresholdLinearLayout, separator, thresholdAboveTitle, thresholdBelowTitle, thresholdSeparator);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its package:type/entry name for the message. It
        // throws Resources.NotFoundException if the root's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, or the addView call throws
     * NullPointerException.
     */
    public static PreferenceThresholdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets LayoutInflater build LayoutParams for the
        // root from the parent without attaching it. With a null viewGroup, the root's layout_
        // attributes are not applied.
        View root = layoutInflater.inflate(R.layout.item_new_profile_notification_family_settings_threshold, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind receives the freshly inflated root, so every id it searches must exist in that
        // layout file or this call throws.
        return bind(root);
    }

    /**
     * Covariant override of ViewBinding.getRoot returning the stored ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
