/*
 * Binds a transfer-configuration layout whose root is a ViewFlipper containing a progress bar, a
 * message, an error icon, retry and continue buttons, a validation text, a second flipper and two
 * included sub-layouts. inflate creates the layout and hands its root to bind. bind checks each
 * required child in turn through nested ifs, binds the two includes into their own binding
 * classes, and returns the binding only when all are found. If any check fails, control falls out
 * of the nesting to a NullPointerException that names the id last tried.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class TransferConfigurationBinding2 implements ViewBinding {

    /**
     * Returned by getRoot. When built through bind, this and mainFlipper are the same object.
     */
    public final ViewFlipper rootView;

    /**
     * Filled from the view with id includeTransferConfigurationAccounts. The field name and the
     * layout id differ, so search by the id when changing the layout.
     */
    public final TransferConfigurationBinding includeTransferAccounts;

    /**
     * Likewise filled from includeTransferConfigurationSepaContainer, wrapped in
     * TransferConfigurationFragmentBinding.
     */
    public final TransferConfigurationFragmentBinding includeSepaContainer;

    public final ImageView transferConfigurationErrorIcon;

    /**
     * Project-specific LoadingButton type. The view with this id must be of that class, or the
     * assignment in bind throws a ClassCastException.
     */
    public final LoadingButton transferConfigurationInternationalContinueButton;

    public final TextView transferConfigurationInternationalValidationTextView;

    // The root view itself, exposed again as the main flipper
    public final ViewFlipper mainFlipper;

    public final ProgressBar transferConfigurationMainProgressBar;

    public final TextView transferConfigurationMessage;

    public final LoadingButton transferConfigurationRetryButton;

    public final ViewFlipper transferConfigurationTransferTypeViewFlipper;

    public TransferConfigurationBinding2(
            ViewFlipper rootView,
            TransferConfigurationBinding includeTransferAccounts,
            TransferConfigurationFragmentBinding includeSepaContainer,
            ImageView transferConfigurationErrorIcon,
            LoadingButton transferConfigurationInternationalContinueButton,
            TextView transferConfigurationInternationalValidationTextView,
            ViewFlipper mainFlipper,
            ProgressBar transferConfigurationMainProgressBar,
            TextView transferConfigurationMessage,
            LoadingButton transferConfigurationRetryButton,
            ViewFlipper transferConfigurationTransferTypeViewFlipper) {
        this.rootView = rootView;
        this.includeTransferAccounts = includeTransferAccounts;
        this.includeSepaContainer = includeSepaContainer;
        this.transferConfigurationErrorIcon = transferConfigurationErrorIcon;
        this.transferConfigurationInternationalContinueButton =
                transferConfigurationInternationalContinueButton;
        this.transferConfigurationInternationalValidationTextView =
                transferConfigurationInternationalValidationTextView;
        this.mainFlipper = mainFlipper;
        this.transferConfigurationMainProgressBar = transferConfigurationMainProgressBar;
        this.transferConfigurationMessage = transferConfigurationMessage;
        this.transferConfigurationRetryButton = transferConfigurationRetryButton;
        this.transferConfigurationTransferTypeViewFlipper =
                transferConfigurationTransferTypeViewFlipper;
    }

    @Override
    public ViewFlipper getRoot() {
        return rootView;
    }

    /**
     * Creates the layout from fragment_transfer_configuration and binds it. parent may be null
     * only when attachToParent is false; with true and a null parent, parent.addView throws a
     * NullPointerException.
     */
    public static TransferConfigurationBinding2 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the new
        // root itself rather than parent. Passing parent still lets the root's layout parameters
        // be created for that parent type.
        View root = inflater.inflate(R.layout.fragment_transfer_configuration, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the inflated layout, which
            // bind needs as its argument.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated root of this layout. Each child is searched under rootView,
     * and each successful check opens the next level, so the constructor call is reached only when
     * all nine lookups succeed.
     */
    public static TransferConfigurationBinding2 bind(View rootView) {
        int id;
        // Set before each lookup so that, on failure, id names the view just found missing. For
        // example, if only transferConfigurationMessage is absent, the chain stops there and that
        // id is reported.
        id = R.id.includeTransferConfigurationAccounts;
        View includeTransferAccounts = ViewBindings.findChildViewById(rootView, id);
        if (includeTransferAccounts != null) {
            // Nested binding created right after the include is found, before any of the remaining
            // lookups.
            TransferConfigurationBinding binding_includeTransferAccounts =
                    TransferConfigurationBinding.bind(includeTransferAccounts);

            id = R.id.includeTransferConfigurationSepaContainer;
            View includeSepaContainer = ViewBindings.findChildViewById(rootView, id);
            if (includeSepaContainer != null) {
                TransferConfigurationFragmentBinding binding_includeSepaContainer =
                        TransferConfigurationFragmentBinding.bind(includeSepaContainer);

                id = R.id.transferConfigurationErrorIcon;
                ImageView transferConfigurationErrorIcon = ViewBindings.findChildViewById(rootView, id);
                if (transferConfigurationErrorIcon != null) {
                    id = R.id.transferConfigurationInternationalContinueButton;
                    LoadingButton transferConfigurationInternationalContinueButton =
                            ViewBindings.findChildViewById(rootView, id);
                    if (transferConfigurationInternationalContinueButton != null) {
                        id = R.id.transferConfigurationInternationalValidationTextView;
                        TextView transferConfigurationInternationalValidationTextView =
                                ViewBindings.findChildViewById(rootView, id);
                        if (transferConfigurationInternationalValidationTextView != null) {
                            // Not a lookup: the root itself is cast, so id is unchanged here. A
                            // root that is not a ViewFlipper throws a ClassCastException only
                            // after the first five lookups pass.
                            ViewFlipper mainFlipper = (ViewFlipper) rootView;

                            id = R.id.transferConfigurationMainProgressBar;
                            ProgressBar transferConfigurationMainProgressBar =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (transferConfigurationMainProgressBar != null) {
                                id = R.id.transferConfigurationMessage;
                                TextView transferConfigurationMessage
                                        = ViewBindings.findChildViewById(rootView, id);
                                if (transferConfigurationMessage != null) {
                                    id = R.id.transferConfigurationRetryButton;
                                    LoadingButton transferConfigurationRetryButton =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (transferConfigurationRetryButton != null) {
                                        id = R.id.transferConfigurationTransferTypeViewFlipper;
                                        ViewFlipper transferConfigurationTransferTypeViewFlipper =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (transferConfigurationTransferTypeViewFlipper != null) {
                                            // mainFlipper is passed for both the rootView and
                                            // mainFlipper parameters, so the binding exposes the
                                            // root under both names.
                                            return new TransferConfigurationBinding2(mainFlipper,
                                                    binding_includeTransferAccounts,
                                                    binding_includeSepaContainer,
                                                    transferConfigurationErrorIcon,
                                                    transferConfigurationInternationalContinueButton,
                                                    transferConfigurationInternationalValidationTextView,
                                                    mainFlipper,
                                                    transferConfigurationMainProgressBar,
                                                    transferConfigurationMessage,
                                                    transferConfigurationRetryButton,
                                                    transferConfigurationTransferTypeViewFlipper);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check, since every if body ends in a return or in another
        // if. id still holds the last id that was set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
