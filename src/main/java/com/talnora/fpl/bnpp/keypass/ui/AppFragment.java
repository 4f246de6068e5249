/*
 * Provides shared behaviour for the KeyPass UI fragments: choosing resources by product, dialling
 * support, showing dialogs and reporting screens to the host. Each product-dependent choice starts
 * from getAccountType. That method asks KeypassManager's session listener for the product type and
 * falls back to PART when no listener is set. dialSupportPhone, createConfirmDialog and
 * getButtonColors each switch on that result and use PART resources for any type they do not list.
 * The three show methods record the dialog they last showed in currentDialog, and the validation
 * and transaction listeners are null-checked before each use in this class.
 */
package com.talnora.fpl.bnpp.keypass.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider;
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider.ProductType;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.obfuscated.BaseFragment;

import kotlin.Triple;
import timber.log.Timber;

/**
 * Base class for all KeyPass framework's UI fragments. Provides default behaviours like support phone number management, dialogs handling, navigation...
 *
 */
public abstract class AppFragment extends BaseFragment {

    /**
     * Holds the dialog most recently shown by showDialog, showDialogWithTag or showMessageDialog;
     * it is only assigned in this class and is not cleared when that dialog closes.
     */
    public Fragment currentDialog;

    /**
     * Defaults to PART when no session listener is registered, so callers always get a product
     * type; e.g. with no provider and multi_account false, dialSupportPhone dials
     * support_phone_part.
     */
    public ProductType getAccountType() {
        ProductType productType = ProductType.PART;
        ProductTypeProvider provider = KeypassManager.getInstance().getSessionListener();
        if (provider != null) {
            productType = provider.getProductType();
        }
        return productType;
    }

    /**
     * The base answer is false, so back navigation is refused unless a subclass overrides this.
     */
    public boolean allowsBackNavigation() {
        return false;
    }

    /**
     * Get Keypass support phone number and open the phone dialler
     */
    public void dialSupportPhone() {
        try {
            int supportPhoneResource;
            // The multi_account boolean resource takes priority: when it is true, one shared
            // number is dialled and getAccountType is not consulted.
            if (getResources().getBoolean(R.bool.multi_account)) {
                supportPhoneResource = R.string.support_phone_multi_account;
            } else {
                ProductType productType = getAccountType();
                switch (productType) {
                    case PART:
                        supportPhoneResource = R.string.support_phone_part;
                        break;
                    case PRO:
                        supportPhoneResource = R.string.support_phone_pro;
                        break;
                    case BPF:
                        supportPhoneResource = R.string.support_phone_bpf;
                        break;
                    // Any product type other than the three listed falls back to the PART number.
                    default:
                        supportPhoneResource = R.string.support_phone_part;
                }
            }
            // ACTION_DIAL only opens the dialler with the number filled in and does not place the
            // call; e.g. a support string "0123" becomes the URI tel:0123.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(supportPhoneResource))));
        } catch (SecurityException exception) {
            // A SecurityException from startActivity is logged and swallowed, and the method
            // returns normally.
            Timber.e(exception, "Failed when trying to open phone dialer");
        }
    }

    public void showDialog(int title, int message, int buttonText, final DialogInterface.OnClickListener positiveAction) {
        // Without a FragmentManager (fragment not attached) nothing is shown and currentDialog
        // keeps its previous value.
        if (getFragmentManager() != null) {
            DialogFragment dialog = new AlertDialogFragment(title, message, buttonText, positiveAction);
            // Adding the show transaction to the back stack lets a back press remove the dialog.
            // The tag "dialog" is the one NotEnrolledFragment.showEnrolmentInstallDialog looks up
            // to remove a previous dialog.
            dialog.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
            currentDialog = dialog;
        }
    }

    /**
     * Show dialog
     * @param title string res id
     * @param message string res id
     * @param buttonText string res id
     * @param positiveAction dialog interface listener
     * @param tag dialog tag
     */
    public void showDialogWithTag(int title, int message, int buttonText, final DialogInterface.OnClickListener positiveAction, String tag) {
        if (getFragmentManager() != null) {
            DialogFragment dialog = new AlertDialogFragment(title, message, buttonText, positiveAction);
            // Same as showDialog, except that the caller picks the tag, so this dialog is not
            // found by lookups of "dialog" unless that tag is passed.
            dialog.show(getFragmentManager().beginTransaction().addToBackStack(null), tag);
            currentDialog = dialog;
        }

    }

    /**
     * Show message dialog
     * @param title string res id
     * @param message unique string
     * @param buttonText string res id
     * @param positiveAction dialog interface listener
     */
    public void showMessageDialog(int title, String message, int buttonText, final DialogInterface.OnClickListener positiveAction) {
        if (getFragmentManager() != null) {
            // Differs from showDialog only in taking the message as a ready string, such as text
            // built at runtime, instead of a resource id.
            DialogFragment dialog = new AlertDialogFragment(title, message, buttonText, positiveAction);
            dialog.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
            currentDialog = dialog;
        }
    }

    /**
     * Notify listeners on activation screen
     * @param screen App screen
     */
    public void trackEvent(EnrolmentFlow.AppScreen screen) {
        // Does nothing when no validation listener is registered.
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().onActivationInfo(screen);
        }
    }

    @Override
    public boolean isValid() {
        // All five conditions must hold: the fragment is attached to an activity and added, is not
        // detached, has a view and is resumed. enableActivation and showEnrolmentInstallDialog use
        // this check before touching views or transactions.
        return getActivity() != null && !isDetached() && getView() != null && isResumed() && isAdded();
    }

    /**
     * Pop back stack to home screen or go to home screen
     */
    public void popToRoot() {
        // When the child back stack holds more than one entry, it pops everything from the entry
        // at index 1, inclusive, keeping only the first one. With one entry or none, navigation is
        // handed to the host application instead.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            // e.g. with four entries, the entries at indexes 1 to 3 are popped and entry 0 stays.
            int id = getChildFragmentManager().getBackStackEntryAt(1).getId();
            getChildFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (KeypassManager.getInstance().getTransactionListener() != null) {
            // When no transaction listener is set, nothing happens.
            KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
        }
    }

    /**
     * Builds, but does not show, a confirmation dialog with the dialog_confirm layout. The product
     * type picks the drawable passed as its last argument, and PART's drawable is used for any
     * unlisted type.
     */
    public AlertDialogFragment2 createConfirmDialog(int title, int message, int positiveButton, int negativeButton, DialogInterface.OnClickListener listener) {
        int theme;
        ProductType productType = getAccountType();
        switch (productType) {
            case PART:
                theme = R.drawable.dialog_part;
                break;
            case PRO:
                theme = R.drawable.dialog_pro;
                break;
            case BPF:
                theme = R.drawable.dialog_bpf;
                break;
            default:
                theme = R.drawable.dialog_part;
                break;
        }
        return new AlertDialogFragment2(R.layout.dialog_confirm, title, message, positiveButton, negativeButton, listener, theme);
    }

    /**
     * Resolves three product colours to colour ints, returned as (background, text, icon). PRO and
     * BPF reuse the background colour for the icon, while PART has its own icon colour. For
     * example, a PRO account yields the resolved (pro_primary, pro_secondary, pro_primary).
     */
    public Triple<Integer, Integer, Integer> getButtonColors() {
        int backgroundColorRes;
        int textColorRes;
        int iconColorRes;
        ProductType productType = getAccountType();
        switch (productType) {
            case PART:
                backgroundColorRes = R.color.part_primary;
                textColorRes = R.color.part_secondary;
                iconColorRes = R.color.part_icon;
                break;
            case PRO:
                backgroundColorRes = R.color.pro_primary;
                textColorRes = R.color.pro_secondary;
                iconColorRes = backgroundColorRes;
                break;
            case BPF:
                backgroundColorRes = R.color.bpf_primary;
                textColorRes = R.color.bpf_secondary;
                iconColorRes = backgroundColorRes;
                break;
            default:
                backgroundColorRes = R.color.part_primary;
                textColorRes = R.color.part_secondary;
                iconColorRes = R.color.part_icon;
                break;
        }
        int backgroundColor = getResources().getColor(backgroundColorRes);
        int textColor = getResources().getColor(textColorRes);
        int iconColor = getResources().getColor(iconColorRes);
        return new Triple<>(backgroundColor, textColor, iconColor);
    }

}
