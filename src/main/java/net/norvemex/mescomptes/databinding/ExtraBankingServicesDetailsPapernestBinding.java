/*
 * Binds the view tree of the extra banking services details layout. Its LinearLayout root contains
 * eight directly declared views plus two included sub-layouts, a footer and a toolbar, and each
 * include is wrapped in its own binding. Both inflate overloads build the tree from its layout
 * resource and pass the root to bind. bind resolves every required id beneath that root and either
 * returns a binding whose fields are all non-null or throws naming the first id it could not find.
 * The fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("all")
public final class ExtraBankingServicesDetailsPapernestBinding implements ViewBinding {
    /**
     * The root view.
     */
    public final LinearLayout root;

    /**
     * Typed as plain View, so bind accepts any view class under
     * extraBankingServicesDetailsHeaderBackgroundView.
     */
    public final View headerBackgroundView;

    public final TextView autoCategDescriptionTextView;

    public final TextView descriptionTextView;

    public final ConstraintLayout layout;

    public final TextView linkTextView;

    public final ProgressBar progressBar;

    /**
     * Typed as the AppCompat SwitchCompat; a view of another class under this id fails the typed
     * assignment in bind with ClassCastException.
     */
    public final SwitchCompat papernestSwitch;

    public final TextView titleTextView;

    /**
     * footer and toolbar hold nested bindings, not views: reach their inner views through these
     * objects, and their top views through getRoot.
     */
    public final IncludeExtraBankingServicesFooterBinding footer;

    public final ToolbarBinding toolbar;

    /**
     * Takes the references in the same order as the fields are declared. Several parameters share
     * the TextView type, so swapping two of them still compiles and silently wires a field to the
     * wrong view. bind passes only views it has already null-checked.
     */
    public ExtraBankingServicesDetailsPapernestBinding(final LinearLayout root,
                                                        final View headerBackgroundView,
                                                        final TextView autoCategDescriptionTextView,
                                                        final TextView descriptionTextView,
                                                        final ConstraintLayout layout,
                                                        final TextView linkTextView,
                                                        final ProgressBar progressBar,
                                                        final SwitchCompat papernestSwitch,
                                                        final TextView titleTextView,
                                                        final IncludeExtraBankingServicesFooterBinding footer,
                                                        final ToolbarBinding toolbar) {
        this.root = root;
        this.headerBackgroundView = headerBackgroundView;
        this.autoCategDescriptionTextView = autoCategDescriptionTextView;
        this.descriptionTextView = descriptionTextView;
        this.layout = layout;
        this.linkTextView = linkTextView;
        this.progressBar = progressBar;
        this.papernestSwitch = papernestSwitch;
        this.titleTextView = titleTextView;
        this.footer = footer;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(layoutInflater, null, false): the new tree has no parent and nothing is
     * attached.
     */
    public static ExtraBankingServicesDetailsPapernestBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ExtraBankingServicesDetailsPapernestBinding inflate(final LayoutInflater layoutInflater,
                                                                      final ViewGroup parent,
                                                                      final boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // params and returns the layout's own root rather than parent; any attaching is done
        // separately below, so bind always receives the root it expects.
        final View root = layoutInflater.inflate(R.layout.activity_extra_banking_services_details_papernest, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the view is appended as the
            // parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ten ids in a fixed order and stops at the first null. Example: if the switch is
     * missing, the six lookups before it succeed, id is left on
     * extraBankingServicesDetailsPapernestSwitch, and the exception names it; the title, footer
     * and toolbar are never searched.
     */
    public static ExtraBankingServicesDetailsPapernestBinding bind(final View rootView) {
        // Declared outside the labeled block so that, once a failed check drops control out of the
        // block, the throw still knows which id was being looked up.
        int id;
        missingId: {
            id = R.id.extraBankingServicesDetailsHeaderBackgroundView;
            final View headerBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (headerBackgroundView != null) {
                id = R.id.extraBankingServicesDetailsPapernestAutoCategDescriptionTextView;
                final TextView autoCategDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
                if (autoCategDescriptionTextView != null) {
                    id = R.id.extraBankingServicesDetailsPapernestDescription;
                    final TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
                    if (descriptionTextView != null) {
                        id = R.id.extraBankingServicesDetailsPapernestLayout;
                        final ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
                        if (layout != null) {
                            id = R.id.extraBankingServicesDetailsPapernestLink;
                            final TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
                            if (linkTextView != null) {
                                id = R.id.extraBankingServicesDetailsPapernestProgressBar;
                                final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.extraBankingServicesDetailsPapernestSwitch;
                                    final SwitchCompat papernestSwitch = ViewBindings.findChildViewById(rootView, id);
                                    if (papernestSwitch != null) {
                                        id = R.id.extraBankingServicesDetailsPapernestTitle;
                                        final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (titleTextView != null) {
                                            id = R.id.includeExtraBankingServicesFooter;
                                            // The include's id is looked up as an ordinary View;
                                            // the views inside it are resolved separately when the
                                            // footer binding's own bind runs on this view.
                                            final View includeExtraBankingServicesFooter = ViewBindings.findChildViewById(rootView, id);
                                            if (includeExtraBankingServicesFooter != null) {
                                                final IncludeExtraBankingServicesFooterBinding footer = IncludeExtraBankingServicesFooterBinding.bind(includeExtraBankingServicesFooter);

                                                // Reassigned only after the footer binding is built,
                                                // so a missing toolbar is reported as includeToolbar
                                                // rather than as a footer id.
                                                id = R.id.includeToolbar;
                                                final View includeToolbar2 = ViewBindings.findChildViewById(rootView, id);
                                                if (includeToolbar2 != null) {
                                                    final ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar2);

                                                    // Reached only when all ten lookups succeed;
                                                    // rootView is cast to LinearLayout, which throws
                                                    // ClassCastException if the layout root is another
                                                    // type.
                                                    return new ExtraBankingServicesDetailsPapernestBinding((LinearLayout) rootView, headerBackgroundView,
                                                            autoCategDescriptionTextView, descriptionTextView,
                                                            layout, linkTextView,
                                                            progressBar, papernestSwitch,
                                                            titleTextView, footer,
                                                            toolbar);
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
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact missing id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
