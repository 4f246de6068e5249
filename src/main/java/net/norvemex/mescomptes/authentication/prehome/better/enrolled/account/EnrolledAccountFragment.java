/*
 * Shows the account balance panel of the enrolled pre-home screen. In onCreate it gets its
 * dependencies from the EnrolledMembersInjector scope. In onViewCreated it registers itself in
 * viewDecorator and asks accountCallback to reload. Results come back through showAccountInfo,
 * showBalance, showNotFound or showError, and each of these picks a flipper child and fills the
 * AccountBalanceBinding views. Both show methods rebuild the operations list with
 * LastOperationViewBinder, re-check whether the scroll view should fill the viewport, and send a
 * widget update. The holder is emptied in onDestroyView. preHomeView, taken from the host activity
 * in onAttach, is what activateBalance uses to open BalanceActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.authentication.prehome.PreHomeView;
import fr.lorveto.android.common.authentication.prehome.displayModel.LastOperationDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoV2DisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfosV2Balance;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfosV2FutureBalance;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountCallback;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledMembersInjector;
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledPreHomeFragment;
import net.norvemex.mescomptes.databinding.AccountBalanceBinding;
import net.norvemex.mescomptes.databinding.PrehomeAccountInfoBinding;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.profile.accountsituation.balance.BalanceActivity;
import net.norvemex.mescomptes.widget.GreenWidget;

import org.jetbrains.annotations.NotNull;

public class EnrolledAccountFragment extends PasswordVerifyingActivity implements AccountInfoView {

    /**
     * Holder that the fragment puts itself into once its views exist and empties in onDestroyView.
     * It stays null when injection failed, and then onViewCreated skips all setup.
     */
    public ValueHolder<AccountInfoView> viewDecorator;

    /**
     * Source of account data. onViewCreated calls its reload, and the results arrive through the
     * AccountInfoView methods below.
     */
    public AccountCallback accountCallback;

    /**
     * Set in onCreateView and nulled in onDestroyView, so any code that touches views must run
     * between those two calls.
     */
    public PrehomeAccountInfoBinding binding;

    public ErrorViewController errorViewController;

    /**
     * Non-null only while the fragment is attached to an activity that implements PreHomeView.
     * activateBalance does nothing when it is null.
     */
    public PreHomeView preHomeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = PrehomeAccountInfoBinding.inflate(inflater,container,false);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{
            // Injection runs before super.onCreate. If the scope lookup throws
            // IllegalArgumentException, the host activity is finished and the injected fields stay
            // null.
            AppComponentHolder.getComponent().getScopeManager().get(EnrolledMembersInjector.class).injectAccount(this);
        }catch(IllegalArgumentException e){
            requireActivity().finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the injected dependencies, nothing is registered, reloaded or wired to the
        // button.
        if(viewDecorator == null || accountCallback == null) return;
        // Created before the reload is requested, because showError hands errors to this
        // controller.
        errorViewController = ErrorViewController.create(binding.errorContainerLayout);
        viewDecorator.setValue(this);
        accountCallback.reload();
        // Flipper children used in this class: 0 for not found, 1 right after the reload request,
        // 2 for account data, and 3 for an error.
        binding.flipper.setDisplayedChild(1);
        binding.balanceActivationButton.setOnClickListener((view1) -> {
            activateBalance();
        });
    }

    @Override
    public void onDestroyView() {
        // The holder is emptied before the views are torn down, so it no longer refers to a
        // fragment whose binding is about to be nulled.
        if(viewDecorator != null) viewDecorator.setValue(null);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if(activity instanceof PreHomeView){
            this.preHomeView = (PreHomeView)activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        preHomeView = null;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        trackOverviewScreenIfVisible();
    }

    /**
     * Sends the overview screen event only when the fragment is marked visible and analytics is
     * set. It runs on each setUserVisibleHint call.
     */
    public final void trackOverviewScreenIfVisible() {
        if (getUserVisibleHint() && analytics != null) {
            analytics.newContent("Prehome")
                    .withScreen("Prehome/apercu solde")
                    .send();
        }
    }

    @Override
    public void showAccountInfo(PreHomeAccountInfoDisplayModel accountInfo) {

        // Results that arrive after the fragment has left its activity are dropped. The cast below
        // requires the parent fragment to be an EnrolledPreHomeFragment; any other parent makes it
        // throw ClassCastException.
        if(!isAdded())return;
        ((EnrolledPreHomeFragment)getParentFragment()).addPageChangeListener();

        binding.flipper.setDisplayedChild(2);

        String userName = accountInfo.getUserName();

        AccountBalanceBinding accountBalanceBinding = binding.offlineAccountInfo;

        // Each bind call on this binder inflates one row and appends it to pastOperationsLayout.
        LastOperationViewBinder operationBinder = new LastOperationViewBinder(accountBalanceBinding.pastOperationsLayout);

        // The balance date is formatted into the prehome_balance_at_enrolled string resource.
        accountBalanceBinding.balanceTitleTextView.setText(getString(R.string.prehome_balance_at_enrolled,accountInfo.getBalanceDate()));
        accountBalanceBinding.balanceTextView.setText(accountInfo.getBalance());

        accountBalanceBinding.userNameTextView.setText(userName);
        accountBalanceBinding.userNameImageView.setContentDescription(userName);

        binding.balanceActivationButton.setContentDescription(accountInfo.getBalanceContentDescription());

        // Made visible again on every call because showBalance hides this row for results without
        // operations.
        accountBalanceBinding.operationToComeLayout.setVisibility(View.VISIBLE);
        accountBalanceBinding.operationToComeTextView.setText(accountInfo.getAmountToCome());
        accountBalanceBinding.operationToComeLayout.setContentDescription(accountInfo.getAmountToComeContentDescription());

        // With no future balance the whole row is hidden. The row is made visible again when a
        // later result has one.
        if(accountInfo.getFutureBalance()!=null){
            accountBalanceBinding.futureBalanceLayout.setVisibility(View.VISIBLE);
            accountBalanceBinding.futureBalanceTextView.setText(accountInfo.getFutureBalance());
            accountBalanceBinding.futureBalanceLayout.setContentDescription(accountInfo.getFutureBalanceContentDescription());
        }else{
            accountBalanceBinding.futureBalanceLayout.setVisibility(View.GONE);
        }

        // Old rows are removed before binding, so a later result replaces the list instead of
        // adding to it.
        if(accountInfo.getShouldDisplayLastOperations()){
            accountBalanceBinding.pastOperationsContainer.setVisibility(View.VISIBLE);
            accountBalanceBinding.pastOperationsLayout.removeAllViews();
            for(LastOperationDisplayModel operation:accountInfo.getLastOperations()){
                operationBinder.bind(operation);
            }
        }else{
            accountBalanceBinding.pastOperationsContainer.setVisibility(View.GONE);
        }

        // Runs after all content is set, so the pre-draw check measures the new layout.
        adjustScrollViewFillViewport();

        // Asks GreenWidget to update now that new account data is on screen.
        GreenWidget.Companion.sendUpdateBroadcast(getContext());
    }

    // Lets the scroll view fill the viewport only when its content is shorter than the visible area.
    public final void adjustScrollViewFillViewport(){

        AccountBalanceBinding accountBalanceBinding = binding.offlineAccountInfo;

        accountBalanceBinding.scrollView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself on the first pre-draw, so each call measures
                        // once. A later call adds a fresh listener.
                        accountBalanceBinding.scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                        int contentLayoutHeight = accountBalanceBinding.contentLayout.getHeight();
                        // Example: content 500 px tall and a scroll view 800 px tall with 40 px
                        // top padding give 760, so 500 < 760 and fillViewport becomes true.
                        // Content 900 px tall sets it to false.
                        int scrollViewHeight = accountBalanceBinding.scrollView.getHeight()-accountBalanceBinding.scrollView.getPaddingTop();
                        if(contentLayoutHeight<scrollViewHeight){
                            accountBalanceBinding.scrollView.setFillViewport(true);
                        }else {
                            accountBalanceBinding.scrollView.setFillViewport(false);
                        }
                        // Returning true lets the current frame draw go ahead.
                        return true;
                    }
                }
        );
    }

    @Override
    public void showNotFound(String message) {
        binding.flipper.setDisplayedChild(0);
    }

    @Override
    public void showError(@NotNull final ErrorDisplayModel error) {
        // Tracks the error, gives it to errorViewController to display, then switches to flipper
        // child 3.
        trackError(error);
        errorViewController.showError(error);
        binding.flipper.setDisplayedChild(3);
    }

    @Override
    public void showBalance(PreHomeAccountInfoV2DisplayModel accountInfo) {
        // Same dropped-result guard and parent cast as in showAccountInfo.
        if(!isAdded())return;
        ((EnrolledPreHomeFragment)getParentFragment()).addPageChangeListener();

        binding.flipper.setDisplayedChild(2);

        String userName = accountInfo.getUserName();

        AccountBalanceBinding accountBalanceBinding = binding.offlineAccountInfo;

        LastOperationViewBinder operationBinder = new LastOperationViewBinder(accountBalanceBinding.pastOperationsLayout);

        // The title appears only for balances that carry a date; otherwise it is hidden until a
        // later result has a date.
        if(accountInfo.getBalance() instanceof PreHomeAccountInfosV2Balance.PreHomeAccountInfosV2BalanceWithDate){
            accountBalanceBinding.balanceTitleTextView.setVisibility(View.VISIBLE);
            // The date can only be read from the with-date variant, which the instanceof check
            // above confirmed.
            String balanceDate = ((PreHomeAccountInfosV2Balance.PreHomeAccountInfosV2BalanceWithDate) accountInfo.getBalance()).getBalanceDate();
            accountBalanceBinding.balanceTitleTextView.setText(getString(R.string.prehome_balance_at_enrolled,balanceDate));
        }else{
            accountBalanceBinding.balanceTitleTextView.setVisibility(View.GONE);
        }
        // The balance amount is shown for either balance variant.
        accountBalanceBinding.balanceTextView.setText(accountInfo.getBalance().getBalance());

        accountBalanceBinding.userNameTextView.setText(userName);
        accountBalanceBinding.userNameImageView.setContentDescription(userName);

        binding.balanceActivationButton.setContentDescription(accountInfo.getBalance().getBalanceContentDescription());

        // Upcoming amounts and operations are filled only for the with-operations variant;
        // otherwise those views are hidden.
        if(accountInfo instanceof PreHomeAccountInfoV2DisplayModel.PreHomeAccountInfoV2WithOperationsDisplayModel){
            PreHomeAccountInfosV2FutureBalance futureBalance = ((PreHomeAccountInfoV2DisplayModel.PreHomeAccountInfoV2WithOperationsDisplayModel) accountInfo).getFutureBalance();

            accountBalanceBinding.operationToComeLayout.setVisibility(View.VISIBLE);
            accountBalanceBinding.operationToComeTextView.setText(futureBalance.getAmountToCome());
            accountBalanceBinding.operationToComeLayout.setContentDescription(futureBalance.getAmountToComeContentDescription());

            // A null future balance hides its row, the same way showAccountInfo does.
            if(futureBalance.getFutureBalance()!=null){
                accountBalanceBinding.futureBalanceLayout.setVisibility(View.VISIBLE);
                accountBalanceBinding.futureBalanceTextView.setText(futureBalance.getFutureBalance());
                accountBalanceBinding.futureBalanceLayout.setContentDescription(futureBalance.getFutureBalanceContentDescription());
            }else{
                accountBalanceBinding.futureBalanceLayout.setVisibility(View.GONE);
            }

            // Here a null list, not a flag, hides the container. An empty list shows the container
            // with no rows.
            if(futureBalance.getLastOperations() != null){
                accountBalanceBinding.pastOperationsContainer.setVisibility(View.VISIBLE);
                accountBalanceBinding.pastOperationsLayout.removeAllViews();
                for(LastOperationDisplayModel operation:futureBalance.getLastOperations()){
                    operationBinder.bind(operation);
                }
            }else{
                accountBalanceBinding.pastOperationsContainer.setVisibility(View.GONE);
            }
        }else{
            accountBalanceBinding.operationToComeLayout.setVisibility(View.GONE);
            accountBalanceBinding.futureBalanceLayout.setVisibility(View.GONE);
            accountBalanceBinding.pastOperationsContainer.setVisibility(View.GONE);
        }

        adjustScrollViewFillViewport();

        GreenWidget.Companion.sendUpdateBroadcast(getContext());
    }

    public final void activateBalance(){
        // BalanceActivity opens only through an attached PreHomeView. Without one, nothing is
        // tracked and nothing opens.
        if(this.preHomeView != null){

            trackButton("Activer le solde prehome", null, "Bouton");
            preHomeView.startActivityForResult2(BalanceActivity.Companion.createIntent(getContext()), true);
        }
    }
}
