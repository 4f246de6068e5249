/*
 * Wraps an inflated filter layout whose root is a ConstraintLayout and gives typed, final access
 * to twenty-six of its descendant views: nine check boxes, a button, three image views, seven text
 * views and six views held only as plain View. The static bind method looks up each view by
 * resource id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. When every lookup succeeds, bind passes all of them, in
 * constructor order, to the constructor. getRoot then returns the same root view that was given to
 * bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Every field is public, final and set once in the constructor. A binding therefore keeps the view
 * references it was created with, even if the hierarchy is later rebuilt, and only a new bind call
 * picks up new views.
 */
public final class FilterBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy: bind stores the same view object it received, cast to
     * ConstraintLayout, and getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final CheckBox adviceCheckBox;

    public final CheckBox billsCheckBox;

    /**
     * Typed as View rather than TextView, so only View methods are reachable here without a cast.
     * bind also accepts whatever view class carries this id.
     */
    public final View cashWithdrawalTextView;

    public final CheckBox checksCheckBox;

    public final Button clearFilterButton;

    public final CheckBox deviseCheckBox;

    public final CheckBox documentsCheckBox;

    public final CheckBox expertiseCheckBox;

    /**
     * Held as TextView, so its text can be set directly without a cast.
     */
    public final TextView filterCount;

    public final CheckBox fortCheckBox;

    public final ImageView handicapButton;

    public final ImageView openImageView;

    public final CheckBox partDeviseCheckBox;

    public final ImageView saturdayImageView;

    /**
     * Like textView83, textView86, textView88 and textView89, this field is not narrowed to
     * TextView. Text methods need a cast, and bind accepts any view class under this id.
     */
    public final View textView1000;

    public final TextView textView80;

    public final TextView textView81;

    public final TextView textView82;

    public final View textView83;

    public final TextView textView84;

    public final TextView textView85;

    public final View textView86;

    public final TextView textView87;

    public final View textView88;

    public final View textView89;

    public final CheckBox withdrawCheckBox;

    /**
     * Stores each argument in the field at the same position. Many parameters share a type (nine
     * CheckBox, seven TextView, six View), so swapping two of them still compiles but binds the
     * wrong widget. bind must therefore pass its locals in exactly this order; for example, the
     * fourth CheckBox argument becomes deviseCheckBox.
     */
    public FilterBinding(ConstraintLayout constraintLayout, CheckBox checkBox, CheckBox checkBox2, View view, CheckBox checkBox3, Button button, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, TextView textView, CheckBox checkBox7, ImageView imageView, ImageView imageView2, CheckBox checkBox8, ImageView imageView3, View view2, TextView textView2, TextView textView3, TextView textView4, View view3, TextView textView5, TextView textView6, View view4, TextView textView7, View view5, View view6, CheckBox checkBox9) {
        this.rootView = constraintLayout;
        this.adviceCheckBox = checkBox;
        this.billsCheckBox = checkBox2;
        this.cashWithdrawalTextView = view;
        this.checksCheckBox = checkBox3;
        this.clearFilterButton = button;
        this.deviseCheckBox = checkBox4;
        this.documentsCheckBox = checkBox5;
        this.expertiseCheckBox = checkBox6;
        this.filterCount = textView;
        this.fortCheckBox = checkBox7;
        this.handicapButton = imageView;
        this.openImageView = imageView2;
        this.partDeviseCheckBox = checkBox8;
        this.saturdayImageView = imageView3;
        this.textView1000 = view2;
        this.textView80 = textView2;
        this.textView81 = textView3;
        this.textView82 = textView4;
        this.textView83 = view3;
        this.textView84 = textView5;
        this.textView85 = textView6;
        this.textView86 = view4;
        this.textView87 = textView7;
        this.textView88 = view5;
        this.textView89 = view6;
        this.withdrawCheckBox = checkBox9;
    }

    /**
     * Resolves every child view of the given root by id. The root must be a ConstraintLayout, or
     * the cast in the final constructor call throws ClassCastException. getResources is only
     * called on the root when a view is missing.
     */
    public static FilterBinding bind(View view) {
        // missingId is reassigned just before each lookup. When the nesting falls through, it
        // therefore holds the id of the first view that came back null, and ids later in the
        // sequence are never searched.
        int missingId = R.id.adviceCheckBox;
        // findChildViewById returns null instead of throwing when no descendant carries the id.
        // Each null check below turns that null into a fall-through to the single throw at the
        // end.
        CheckBox checkBox = ViewBindings.findChildViewById(view, R.id.adviceCheckBox);
        if (checkBox != null) {
            missingId = R.id.billsCheckBox;
            CheckBox checkBox2 = ViewBindings.findChildViewById(view, R.id.billsCheckBox);
            if (checkBox2 != null) {
                // Worked case: adviceCheckBox and billsCheckBox are found but this lookup returns
                // null. The code skips every deeper block and reaches the throw with missingId
                // equal to R.id.cashWithdrawalTextView, so the message names that resource.
                missingId = R.id.cashWithdrawalTextView;
                View cashWithdrawalTextView = ViewBindings.findChildViewById(view, R.id.cashWithdrawalTextView);
                if (cashWithdrawalTextView != null) {
                    missingId = R.id.checksCheckBox;
                    CheckBox checkBox3 = ViewBindings.findChildViewById(view, R.id.checksCheckBox);
                    if (checkBox3 != null) {
                        missingId = R.id.clearFilterButton;
                        // The generic return type of findChildViewById is cast to Button at this
                        // assignment. If the view under this id is not a Button, a
                        // ClassCastException is raised here rather than the missing-view
                        // exception.
                        Button clearFilterButton = ViewBindings.findChildViewById(view, R.id.clearFilterButton);
                        if (clearFilterButton != null) {
                            missingId = R.id.deviseCheckBox;
                            CheckBox checkBox4 = ViewBindings.findChildViewById(view, R.id.deviseCheckBox);
                            if (checkBox4 != null) {
                                missingId = R.id.documentsCheckBox;
                                CheckBox checkBox5 = ViewBindings.findChildViewById(view, R.id.documentsCheckBox);
                                if (checkBox5 != null) {
                                    missingId = R.id.expertiseCheckBox;
                                    CheckBox checkBox6 = ViewBindings.findChildViewById(view, R.id.expertiseCheckBox);
                                    if (checkBox6 != null) {
                                        // filterCount is looked up only after the first eight ids
                                        // resolve. A layout missing both this id and an earlier
                                        // one reports only the earlier id, because the chain stops
                                        // at the first absence.
                                        missingId = R.id.filterCount;
                                        TextView filterCount = ViewBindings.findChildViewById(view, R.id.filterCount);
                                        if (filterCount != null) {
                                            missingId = R.id.fortCheckBox;
                                            CheckBox checkBox7 = ViewBindings.findChildViewById(view, R.id.fortCheckBox);
                                            if (checkBox7 != null) {
                                                missingId = R.id.handicapButton;
                                                ImageView handicapButton = ViewBindings.findChildViewById(view, R.id.handicapButton);
                                                if (handicapButton != null) {
                                                    missingId = R.id.openImageView;
                                                    ImageView openImageView = ViewBindings.findChildViewById(view, R.id.openImageView);
                                                    if (openImageView != null) {
                                                        missingId = R.id.partDeviseCheckBox;
                                                        CheckBox checkBox8 = ViewBindings.findChildViewById(view, R.id.partDeviseCheckBox);
                                                        if (checkBox8 != null) {
                                                            missingId = R.id.saturdayImageView;
                                                            ImageView saturdayImageView = ViewBindings.findChildViewById(view, R.id.saturdayImageView);
                                                            if (saturdayImageView != null) {
                                                                missingId = R.id.textView1000;
                                                                View textView1000 = ViewBindings.findChildViewById(view, R.id.textView1000);
                                                                if (textView1000 != null) {
                                                                    missingId = R.id.textView80;
                                                                    TextView textView80 = ViewBindings.findChildViewById(view, R.id.textView80);
                                                                    if (textView80 != null) {
                                                                        missingId = R.id.textView81;
                                                                        TextView textView81 = ViewBindings.findChildViewById(view, R.id.textView81);
                                                                        if (textView81 != null) {
                                                                            missingId = R.id.textView82;
                                                                            TextView textView82 = ViewBindings.findChildViewById(view, R.id.textView82);
                                                                            if (textView82 != null) {
                                                                                missingId = R.id.textView83;
                                                                                View textView83 = ViewBindings.findChildViewById(view, R.id.textView83);
                                                                                if (textView83 != null) {
                                                                                    missingId = R.id.textView84;
                                                                                    TextView textView84 = ViewBindings.findChildViewById(view, R.id.textView84);
                                                                                    if (textView84 != null) {
                                                                                        missingId = R.id.textView85;
                                                                                        TextView textView85 = ViewBindings.findChildViewById(view, R.id.textView85);
                                                                                        if (textView85 != null) {
                                                                                            missingId = R.id.textView86;
                                                                                            View textView86 = ViewBindings.findChildViewById(view, R.id.textView86);
                                                                                            if (textView86 != null) {
                                                                                                missingId = R.id.textView87;
                                                                                                TextView textView87 = ViewBindings.findChildViewById(view, R.id.textView87);
                                                                                                if (textView87 != null) {
                                                                                                    missingId = R.id.textView88;
                                                                                                    View textView88 = ViewBindings.findChildViewById(view, R.id.textView88);
                                                                                                    if (textView88 != null) {
                                                                                                        missingId = R.id.textView89;
                                                                                                        View textView89 = ViewBindings.findChildViewById(view, R.id.textView89);
                                                                                                        if (textView89 != null) {
                                                                                                            // The result of this last lookup, under
                                                                                                            // R.id.withdrawcheckBox, is what the constructor
                                                                                                            // stores in the withdrawCheckBox field.
                                                                                                            missingId = R.id.withdrawcheckBox;
                                                                                                            CheckBox withdrawcheckBox = ViewBindings.findChildViewById(view, R.id.withdrawcheckBox);
                                                                                                            if (withdrawcheckBox != null) {
                                                                                                                // Reached only when all twenty-six lookups
                                                                                                                // succeeded. The root is cast here, so a root of
                                                                                                                // another type fails with ClassCastException even
                                                                                                                // after every child was found.
                                                                                                                return new FilterBinding((ConstraintLayout) view, checkBox, checkBox2, cashWithdrawalTextView, checkBox3, clearFilterButton, checkBox4, checkBox5, checkBox6, filterCount, checkBox7, handicapButton, openImageView, checkBox8, saturdayImageView, textView1000, textView80, textView81, textView82, textView83, textView84, textView85, textView86, textView87, textView88, textView89, withdrawcheckBox);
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
        // Reached whenever any lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // root's resources do not know the id. Callers that want to handle a missing view must
        // catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Covariant override of ViewBinding.getRoot: it returns ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
