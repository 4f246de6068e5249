/*
 * Hosts the profile screens in the child container R.id.container and lets the ProfilePresenter
 * choose which one to show. onViewCreated asks the presenter to fetch profiles, and the presenter
 * answers through the ProfileView callbacks: showEnrolledProfile, showNotEnrolledProfile or one of
 * the error methods, each of which swaps the child fragment or shows a dialog. pendingArguments
 * gathers the fragment arguments plus device and pending-transaction data and is handed to the
 * child screens. The goTo methods push screens onto the child back stack, which
 * allowsBackNavigation then reads, and exits to the host app go through the KeypassManager
 * transaction listener.
 */
package com.talnora.fpl.bnpp.keypass.ui.profile.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.obfuscated.BaseFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.BaseView;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfilePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfilePresenter$1;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfilePresenter$2;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfilePresenter$3;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfilePresenter$4;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfilePresenter$5;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileView;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentAlreadyEnrolledNewFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.EnrolmentWithProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.faq.view.FAQFragment;
import com.talnora.fpl.bnpp.keypass.ui.help.HelpMobileChangeFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.HistoryContainerFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class ProfileFragment extends PresenterFragment<ProfileView> implements ProfileView {

    public static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Returned by createPresenter, and also read directly by the helpers below for its view,
     * activeProfile and subscriptions.
     */
    public ProfilePresenter presenter13;
    /**
     * Only the dialog built in showDialogError is kept here, so that onResume can dismiss it.
     */
    public AlertDialogFragment errorDialog;
    /**
     * Rebuilt on each view creation from the fragment arguments; showEnrolledProfile adds
     * DEVICE_NAME and PENDING_TRANSACTION to it before it is passed to child screens.
     */
    public Bundle pendingArguments;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated, which calls presenter13.fetchProfiles.
        KeypassManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View p0, Bundle p1) {
        super.onViewCreated(p0, p1);
        pendingArguments = new Bundle();
        pendingArguments.putAll(getArguments());
        // if no arguments, create default one
        if (getArguments() == null) {
            setArguments(new Bundle());
        }

        // Which child screen is currently shown decides whether the profile is fetched again, so
        // screens restored by the child manager, such as a transaction list, keep their state.
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.container);
        // the profile is reloaded only when no screen or one of the profile screens is shown
        if (currentFragment instanceof EnrolmentContainerFragment) {
            // Inside the enrolment container, only the EnrolmentWithProfileFragment step triggers
            // a fetch. The return keeps the other enrolment steps untouched and skips the branch
            // below.
            Fragment currentEnrolmentFragment = currentFragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (currentEnrolmentFragment instanceof EnrolmentWithProfileFragment) {
                presenter13.fetchProfiles();
            }
            return;
        }else if(currentFragment == null || currentFragment instanceof NotEnrolledProfileFragment || currentFragment instanceof ProfileMenuFragment|| currentFragment instanceof ProfileHelpFragment) {
            presenter13.fetchProfiles();
        }
    }

    @Override
    public void returnToApp() {
        if (KeypassManager.getInstance().getTransactionListener() != null)
            KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
    }

    @Override
    public com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter<ProfileView> createPresenter() {
        return presenter13;
    }



    @Override
    public void showProfileMigrationError() {
        // Both guards make the method a no-op when the dialog cannot be attached.
        if (getFragmentManager() == null) {
            return;
        }
        if (!isValid()) {
            return;
        }

        DialogFragment profileNotFoundDialog = new AlertDialogFragment(
                R.string.error_title,
                getString(R.string.profile_migration_error),
                R.string.ok,
                (di, w) -> onMigrationErrorConfirmed(di, w));
        // Not cancelable, so the OK button is the only way on, and it leads to the not-enrolled
        // screen.
        profileNotFoundDialog.setCancelable(false);
        profileNotFoundDialog.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
    }

    private void onMigrationErrorConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Goes through the presenter's view rather than this fragment, so nothing happens once the
        // presenter no longer holds a view.
        BaseView view = presenter13.view;
        if (view != null) {
            ((ProfileView) view).showNotEnrolledProfile();
        }
    }

    @Override
    public void showProfileMigrationErrorWithNetworkIssue() {
        if (getFragmentManager() == null) {
            return;
        }
        if (!isValid()) {
            return;
        }
        // Same dialog flow as showProfileMigrationError, but confirming sends the user back to the
        // host app instead of the not-enrolled screen.
        DialogFragment profileNotFoundDialog = new AlertDialogFragment(
                R.string.error_title,
                getString(R.string.profile_migration_network_error),
                R.string.ok,
                (di, w) -> onNetworkErrorDismissed(di, w));
        profileNotFoundDialog.setCancelable(false);
        profileNotFoundDialog.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
    }

    private void onNetworkErrorDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();

        BaseView view = presenter13.view;
        if (view != null) {
            ((ProfileView) view).returnToApp();
        }
    }

    @Override
    public void showProfileMigrationErrorWithRestartRequired() {
        // No dialog is shown; the host app is asked to show its restart-required screen.
        if (KeypassManager.getInstance().getTransactionListener() != null)
            KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST_RESTART_REQUIRED);
    }

    @Override
    public void onResume() {
        super.onResume();

        // An error dialog left open when the fragment paused is dismissed when it comes back.
        if(errorDialog != null){
            errorDialog.dismiss();
        }
    }

    @Override
    public void onDeEnrollSuccess(){
        // Same exit as returnToApp: after de-enrolment the host app screen is requested.
        if(KeypassManager.getInstance().getTransactionListener() != null)
            KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
    }

    @Override
    public void showDialogError() {
        // The message is built from the result code of the last response held in SdkResultTracker.
        if (isValid() && getFragmentManager() != null) {
            // The text is derived from the result recorded in SdkResultTracker, so it reflects the
            // last response handled there.
            String message = ResultCode.getMessage(getContext(), SdkResultTracker.getInstance());
            errorDialog = new AlertDialogFragment(R.string.error_title,
                    message, R.string.ok,
                    (dialog, id) -> {
                        dialog.dismiss();
                        // Confirming the error leaves the profile flow and returns to the host
                        // app.
                        if (KeypassManager.getInstance().getTransactionListener() != null)
                            KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
                    });
            errorDialog.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    @Override
    public boolean allowsBackNavigation() {
        // With entries on the child back stack the method always returns true. With none, it
        // defers to the parent class.
        int fragmentNb = getChildFragmentManager().getBackStackEntryCount();
        if (fragmentNb > 0) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            // Index example: with 2 back-stack entries and 3 child fragments, min(3, 2) - 1 = 1,
            // so the second fragment is checked; if that child refuses back navigation itself, one
            // child entry is popped here instead.
            AppFragment containerFragment = (AppFragment) fragments.get(Math.min(fragments.size(), fragmentNb) - 1);
            if (!containerFragment.allowsBackNavigation()) {
                getChildFragmentManager().popBackStack();
            }

            return true;
        }
        return super.allowsBackNavigation();
    }

    public static ProfileFragment newInstance(boolean manage, Bundle extras) {
        Bundle args = new Bundle();
        // The extras are copied after the flag, so an extras bundle that also holds
        // keypass__auto_manage overrides the manage value.
        args.putBoolean("keypass__auto_manage", manage);
        args.putAll(extras);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_profile;
    }

    @Override
    public void showNotEnrolledProfile() {
        Timber.d("[showNotEnrolledProfile]");
        if (!isValid()) {
            return;
        }
        // Three outcomes: IS_ENROLLED true shows the already-enrolled screen; otherwise
        // auto-manage shows the enrolment container; otherwise NotEnrolledProfileFragment, which
        // receives the raw arguments rather than pendingArguments.
        if(getArguments() !=null && getArguments().getBoolean("IS_ENROLLED", false)) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, EnrolmentAlreadyEnrolledNewFragment.newInstance(pendingArguments), EnrolmentAlreadyEnrolledNewFragment.TAG)
                    .commit();
        }else {
            if (getArguments() != null && getArguments().getBoolean("keypass__auto_manage", false)) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, EnrolmentContainerFragment.newInstance(true, pendingArguments), EnrolmentContainerFragment.TAG)
                        .commit();
            } else {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, NotEnrolledProfileFragment.newInstance(getArguments()), NotEnrolledProfileFragment.TAG)
                        .commit();
            }
        }
    }

    @Override
    public void showEnrolledProfile(String seaId, String pendingTransaction) {
        Timber.d("[showEnrolledProfile]");
        if (!isValid()) {
            return;
        }

        // Stored before the child is created, so the menu or help screen and later screens built
        // from pendingArguments see these values.
        pendingArguments.putString("DEVICE_NAME", seaId);
        pendingArguments.putString("PENDING_TRANSACTION", pendingTransaction);

        if (getArguments() != null && getArguments().getBoolean("keypass__auto_manage", false)) {
            // commitAllowingStateLoss lets the replace go through even when the presenter answers
            // after the state was saved; the change is then not kept on restore.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, ProfileMenuFragment.newInstance(pendingArguments), ProfileMenuFragment.TAG)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, ProfileHelpFragment.newInstance(pendingArguments), ProfileHelpFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void goToPendingTransaction(String id) {
        if (!isValid()) {
            return;
        }
        // Added to the child back stack under its tag, so back returns to the previous profile
        // screen and allowsBackNavigation counts this entry.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_enter, R.anim.push_exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.container, ValidationContextFragment.newInstance(id, null), ValidationContextFragment.TAG)
                .addToBackStack(ValidationContextFragment.TAG)
                .commit();
    }

    @Override
    public void goToPendingTransactionList() {
        if (!isValid()) {
            return;
        }

        // Same push pattern as goToPendingTransaction, with the full pending list instead of one
        // transaction.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_enter, R.anim.push_exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.container, TransactionListFragment.newInstance(), TransactionListFragment.TAG)
                .addToBackStack(TransactionListFragment.TAG)
                .commit();
    }

    public void goToTransactionHistory(Bundle arguments) {
        if (!isValid()) {
            return;
        }
        // The caller's bundle goes straight to the history screen; pendingArguments is not merged
        // in.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_enter, R.anim.push_exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.container, HistoryContainerFragment.newInstance(arguments), HistoryContainerFragment.TAG)
                .addToBackStack(HistoryContainerFragment.TAG)
                .commit();
    }

    public void goToFaq(Bundle arguments) {
        if (!isValid()) {
            return;
        }
        // Same push pattern as the other goTo methods, with the caller's bundle passed to the FAQ
        // screen.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_enter, R.anim.push_exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.container, FAQFragment.newInstance(arguments), FAQFragment.TAG)
                .addToBackStack(FAQFragment.TAG)
                .commit();
    }

    public void goToHelpMobileChange(Bundle arguments) {
        if (!isValid()) {
            return;
        }
        // Same push pattern, with the caller's bundle passed to the mobile-change help screen.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_enter, R.anim.push_exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.container, HelpMobileChangeFragment.newInstance(arguments), HelpMobileChangeFragment.TAG)
                .addToBackStack(HelpMobileChangeFragment.TAG)
                .commit();
    }

    /**
     * The pending count in the active profile is a string that is parsed. Exactly "1" loads that
     * transaction directly; a null profile or any other count, such as "0" or "3", shows the list.
     */
    public void openPendingTransactions() {
        ProfilePresenter presenter = presenter13;
        SdkProfile profile = presenter.activeProfile;
        // a single pending transaction is loaded directly, otherwise the list is shown
        if (profile != null && Integer.parseInt(profile.getNbPendingTrs()) == 1) {
            BasePresenter.showLoading();
            // Requests PENDING transactions on the io scheduler and handles the result on the main
            // thread. The subscription is held in the presenter's subscriptions, and the loading
            // indicator started just above stays up until the presenter's callbacks run.
            SdkResponseUtils.RequestBuilder request = new SdkResponseUtils.RequestBuilder().addParameter("type", "PENDING");
            presenter.subscriptions.add(KeypassManager.getInstance().getApiComponent().getTransactions(request.requests).subscribeOn(Schedulers.io()).doOnNext(new ProfilePresenter$5(presenter))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfilePresenter$1(presenter)));
            return;
        }
        BaseView view = presenter.view;
        if (view != null) {
            ((ProfileView) view).goToPendingTransactionList();
        }
    }

    /**
     * With navigable false the screen replaces the current one without a back-stack entry, so back
     * cannot return to what it replaced.
     */
    public void showFragment(BaseFragment fragment, boolean navigable) {
        if (!isValid()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.replace_enter, R.anim.replace_exit)
                .replace(R.id.container, fragment);
        if (navigable) {
            transaction.addToBackStack(fragment.getInstanceTag());
        }
        transaction.commit();
    }

    public void showDeactivateDialog() {
        AlertDialogFragment2 alert = new AlertDialogFragment2(
                R.layout.dialog_deactivate, R.string.deactivate_dialog_title, R.string.deactivate_dialog_message,
                R.string.deactivate_dialog_confirm, R.string.deactivate_dialog_cancel,
                (dialogInterface, which) -> {
                    // Only the positive button starts deactivation: it tracks the event, shows
                    // loading and deletes the enrolment for the current seaId on the io scheduler.
                    // The result is delivered on the main thread to a callback that also receives
                    // that seaId.
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            trackEvent(EnrolmentFlow.AppScreen.DEACTIVATE_POPUP_CONFIRM_BUTTON);
                            ProfilePresenter presenter = presenter13;
                            BasePresenter.showLoading();
                            String seaId = KeypassManager.getInstance().getEnrolledProfile().getSeaId();
                            presenter.subscriptions.add(KeypassManager.getInstance().getCoreComponent().supprimerEnrolement(seaId).subscribeOn(Schedulers.io())
                                    .doOnNext(new ProfilePresenter$4(presenter)).flatMap(new ProfilePresenter$3(presenter)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfilePresenter$2(presenter, seaId)));
                            break;
                        default:
                            //Nothing to do here
                    }

                    // Runs for every button, so cancel simply closes the dialog.
                    dialogInterface.dismiss();
                });
        // Unlike the error dialogs, this one has no validity or null check on the fragment manager
        // before it is shown.
        alert.show(getFragmentManager().beginTransaction().addToBackStack("dialog"), "dialog");
    }
}
