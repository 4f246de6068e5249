/*
 * Runs the home screen for an enrolled user, built as a list of item views. Clicks on each item
 * are exposed as RxView observables through the get...Event methods. The get...Action methods
 * return Action1 handlers, and both kinds come through the P2pTransferView interface. Most
 * handlers add a child screen to the back stack through one of the static show... helpers, then
 * report a message to the host's FragmentListener when one is set. setSyncEnabled switches between
 * the activate-P2P entry and the transfer and refund entries. The P2P warnings appear as popups
 * whose buttons lead either to the host's phone-number edit or to the transfer form.
 * HomeEnrolledFragment_ViewBinding fills the view fields.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQWebviewFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.custom.EnrolledItemView;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.P2pTransferPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.P2pTransferView;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui.OnboardingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.RequestMoneyFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFormFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import rx.Observable;
import timber.log.Timber;

public class HomeEnrolledFragment extends BasePresenterFragment<P2pTransferView> implements  P2pTransferView{

    public static final String TAG = HomeEnrolledFragment.class.getSimpleName();

    /**
     * createPresenter returns this field as is. This class never assigns it, so it depends on the
     * injection in onCreate.
     */
    public P2pTransferPresenter presenter;
    /**
     * The bound view fields stay null until binding runs and become null again after unbind.
     * Anything that touches them must run while the view exists.
     */
    @BindView(R.id.home_enrolled_history)
    public View historyLayout;
    @BindView(R.id.home_enrolled_activate_p2p)
    public EnrolledItemView activateP2P;
	@BindView(R.id.home_enrolled_activate_p2p_separator)
    public View activateP2PSeparator;
    @BindView(R.id.home_enrolled_p2p_pay)
    public EnrolledItemView p2PTransfer;
	@BindView(R.id.home_enrolled_p2p_pay_separator)
    public View p2PTransferSeparator;
    @BindView(R.id.home_enrolled_p2p_refund)
    public EnrolledItemView p2PRefund;
	@BindView(R.id.home_enrolled_p2p_refund_separator)
    public View p2PRefundSeparator;
	@BindView(R.id.home_enrolled_settings)
    public EnrolledItemView paylibSettings;
    @BindView(R.id.home_enrolled_faq)
    public EnrolledItemView paylibFAQ;
	@BindView(R.id.home_enrolled_error)
	public View errorContainer;
	@BindView(R.id.home_enrolled_error_text)
	public TextView errorTextView;

    /**
     * Read once, when the fragment object is built. It keeps whatever listener PaylibManager held
     * at that moment, and every use checks it for null.
     */
    public FragmentListener tracker = PaylibManager.getInstance().getFragmentListener();
    /**
     * Holds the most recent card-error dialog so that onPause can dismiss it.
     */
    public AlertDialog dialog;

    /**
     * Only navigateToModifyPhoneNumber uses this. This class never assigns it, so it must be
     * injected before that method runs.
     */
    public dagger.Lazy<FragmentListener> trackerProvider;

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);

        // last argument selects the toolbar navigation style
        if(getResources().getBoolean(R.bool.paylib__icon_menu_navigation_on_first_screen))
            findPaylibFragment().configureToolbar("",true, 2);
        else
            findPaylibFragment().configureToolbar("",true, 1);
        // Copying the field into a local makes the null check and the call use the same reference.
        FragmentListener tracker=this.tracker;
        if (tracker!=null)
        {
            tracker.onAction("Paiement/paylib/accueil");
        }

    }

	@Override
	public void showTransferStatus(int statusStringId) {
		// Takes a string resource id, not text. The status banner is made visible, and nothing in
		// this class hides it again.
		errorContainer.setVisibility(View.VISIBLE);
		errorTextView.setText(statusStringId);
	}

	@Override
	public void showP2pOk() {
		// Both buttons lead somewhere. The positive one asks the host to edit the phone number,
		// and the negative one goes on to the transfer form through showP2pOther.
		showPopup(PopupModel.builder()
				.setContent(getString(R.string.paylib__p2p_warning_eligi_81))
				.setTitle(getString(R.string.paylib__err_gen_title))
				.setNegativeLabel(R.string.paylib__p2p_warning_eligi_81_negative)
				.setPositiveAction(() -> navigateToModifyPhoneNumber())
				.setPositiveLabel(R.string.paylib__p2p_warning_eligi_81_positive)
				.setNegativeAction(() -> showP2pOther())
				.build());
	}
	@Override
	public void showP2pOther() {
		// Opens the transfer form on the back stack through the static helper, then reports the
		// action to the tracker.
		HomeEnrolledFragment.showActivateP2P(HomeEnrolledFragment.this, TransferFormFragment.newInstance(), TransferFormFragment.TAG,true);
        FragmentListener tracker=this.tracker;
        if (tracker!=null)
        {
            tracker.onMessage("Paylib accueil - envoyer argent");
        }
		Timber.tag(TAG).d("navigateToP2PTransfer");
	}

    @Override
    public void showP2pRejected() {
		// Offers the same pair of choices as showP2pOk, with the other set of warning texts and
		// button labels.
		showPopup(PopupModel.builder()
				.setContent(getString(R.string.paylib__p2p_warning_eligi_82))
				.setTitle(getString(R.string.paylib__err_gen_title))
				.setNegativeLabel(R.string.paylib__p2p_warning_eligi_82_negative)
				.setPositiveAction(() -> navigateToModifyPhoneNumber())
				.setPositiveLabel(R.string.paylib__p2p_warning_eligi_82_positive)
				.setNegativeAction(() -> showP2pOther())
				.build());
    }

	/**
	 * Asks the host app to navigate instead of opening a screen here. trackerProvider.get()
	 * resolves the listener lazily, and the call is skipped when it returns null.
	 */
	public void navigateToModifyPhoneNumber() {
		Timber.d("navigateToModifyPhoneNumber");
        FragmentListener fragmentListener = trackerProvider.get();
        if(fragmentListener != null) {
            // 108: host navigation action for editing the phone number
            fragmentListener.onNavigate(108, new Bundle());
        }
	}

	@Override
	public void setSyncEnabled(boolean b) {
		// True hides the activation entry and shows transfer and refund with their separators.
		// False does the reverse. Either way exactly one of the two groups is visible.
		activateP2P.setVisibility(b?View.GONE:View.VISIBLE);
		activateP2PSeparator.setVisibility(b?View.GONE:View.VISIBLE);
		p2PTransfer.setVisibility(b?View.VISIBLE:View.GONE);
		p2PTransferSeparator.setVisibility(b?View.VISIBLE:View.GONE);
		p2PRefund.setVisibility(b?View.VISIBLE:View.GONE);
		p2PRefundSeparator.setVisibility(b?View.VISIBLE:View.GONE);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Injection is skipped when no component is registered, which leaves presenter and
		// trackerProvider unset.
		if(AppComponentHolder.getInstance().getComponent() !=null)
			AppComponentHolder.getInstance().getComponent().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A dialog that is still showing is dismissed whenever the fragment pauses. The isShowing
        // check skips dialogs already closed by their buttons.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

	@Override
    public void showCardError()
	{
            // Nothing is built when there is no activity or it is finishing, so no dialog is
            // attached to a window that is going away. The new dialog replaces the previous one in
            // the field.
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.paylib__home_enrolled_dialog_no_active_selected_card_title)
                        .setMessage(R.string.paylib__home_enrolled_dialog_no_active_selected_card_message)
                        .setPositiveButton(R.string.paylib__home_enrolled_dialog_no_active_selected_card_ok, (dialogInterface, i) -> {
                            // The positive button opens card management by running the manage-card
                            // action directly. That action ignores its argument, so null is
                            // passed.
                            createManageCardAction().call(null);
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton(R.string.paylib__common_cancel, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .create();
                dialog.show();

            }

    }

    /**
     * This and every show... helper below have the same body. Each adds newFragment as a child of
     * that under tag, honouring addToBackStack, and they differ only in name.
     */
    public static void showActivateP2P(HomeEnrolledFragment that, Fragment newFragment, String tag, boolean addToBackStack){
        that.addChildFragment(newFragment, tag, addToBackStack);
	}
    public static void showFaq(HomeEnrolledFragment that, Fragment newFragment, String tag, boolean addToBackStack){
        that.addChildFragment(newFragment, tag, addToBackStack);
	}

    public static void showPendingHistory(HomeEnrolledFragment that, Fragment newFragment, String tag, boolean addToBackStack){
        that.addChildFragment(newFragment, tag, addToBackStack);
	}
    public static void showSettings(HomeEnrolledFragment that, Fragment newFragment, String tag, boolean addToBackStack){
        that.addChildFragment(newFragment, tag, addToBackStack);
	}
    public static void showFaqWebview(HomeEnrolledFragment that, Fragment newFragment, String tag, boolean addToBackStack){
        that.addChildFragment(newFragment, tag, addToBackStack);
	}

    public static void showManageCard(HomeEnrolledFragment that, Fragment newFragment, String tag, boolean addToBackStack){
        that.addChildFragment(newFragment, tag, addToBackStack);
	}

    public static void showHistory(HomeEnrolledFragment that, Fragment newFragment, String tag, boolean addToBackStack){
        that.addChildFragment(newFragment, tag, addToBackStack);
	}

    public static void showP2PRefund(HomeEnrolledFragment that, Fragment newFragment, String tag, boolean addToBackStack){
        that.addChildFragment(newFragment, tag, addToBackStack);
	}


    public static HomeEnrolledFragment newInstance() {
        return new HomeEnrolledFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_enrolled;
    }

    @Override
    public BasePresenter<P2pTransferView> createPresenter() {
        return presenter;
    }

    @Override
    public rx.functions.Action1<Void> getFourthItemAction() {
        // Handles refund clicks (see getFourthItemEvent). It reports to the tracker first, then
        // opens the money-request screen on the back stack.
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                FragmentListener tracker=HomeEnrolledFragment.this.tracker;
                if (tracker!=null)
                {
                    tracker.onMessage("Paylib accueil - demander un remboursement");
                }
                showP2PRefund(HomeEnrolledFragment.this, RequestMoneyFragment.newInstance(), RequestMoneyFragment.TAG,true);
                Timber.tag(TAG).d("navigateToP2PRefund");
            }};
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public rx.functions.Action1<Void> getFirstItemAction() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Onboarding is embedded here with step 4 and both flags false, the same flag pair
                // as HomeEligibilityFragment's embedded branch. No tracker message is sent for
                // this item.
                showActivateP2P(HomeEnrolledFragment.this, OnboardingFragment.newInstance(4,false,false), OnboardingFragment.TAG,true);
                Timber.tag(TAG).d("navigateToActivateP2P");
            }};
    }

    @Override
    public Observable<Void> getFirstItemEvent() {
        // Clicks on the activation entry, which setSyncEnabled(true) hides.
        return RxView.clicks(activateP2P);
    }

    @Override
    public rx.functions.Action1<Void> getSecondItemAction() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PaylibSettings settings = PaylibManager.getInstance().getSettings();
                // When settings exist and are enabled, the pending-history screen opens and the
                // tracker is told. Otherwise the plain history opens and nothing is reported. Both
                // screens are added under HistoryFragment.TAG.
                if(settings != null && settings.getEnabled()) {
                    showPendingHistory(HomeEnrolledFragment.this,  HistoryPendingFragment.newInstance(), HistoryFragment.TAG,true);
                    FragmentListener tracker=HomeEnrolledFragment.this.tracker;
                    if (tracker!=null)
                    {
                        tracker.onMessage("Paylib accueil - historique des paiements");
                    }
                }
                else {

                    showHistory(HomeEnrolledFragment.this,  HistoryFragment.newInstance(), HistoryFragment.TAG,true);
                }
                Timber.tag(TAG).d("navigateToPaymentHistory");
            }};
    }

    @Override
    public Observable<Void> getSecondItemEvent() {
        return RxView.clicks(historyLayout);
    }

    @Override
    public rx.functions.Action1<Void> getThirdItemAction() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                showSettings(HomeEnrolledFragment.this, SettingsTabsFragment.newInstance(), SettingsTabsFragment.TAG,true );
                FragmentListener tracker=HomeEnrolledFragment.this.tracker;
                if (tracker!=null)
                {
                    tracker.onMessage("Paylib accueil - parametres");
                }
                Timber.tag(TAG).d("navigateToPaylibSettings");
            }};
    }

	@Override
	public Observable<Void> getFourthItemEvent() {
		// Clicks on the refund entry, which is visible only after setSyncEnabled(true).
		return RxView.clicks(p2PRefund);
	}

    @Override
    public Observable<Void> getCloseEvent() {
        // Reports clicks on the FAQ item. getCloseAction is the handler that opens the help
        // screen.
        return RxView.clicks(paylibFAQ);
    }

    @Override
    public Observable<Void> getThirdItemEvent() {
        return RxView.clicks(paylibSettings);
    }

	@Override
	public Observable<Void> getClickEvent() {
		// Clicks on the transfer entry, which is visible only after setSyncEnabled(true).
		return RxView.clicks(p2PTransfer);
	}

    @Override
    public rx.functions.Action1<Void> getCloseAction() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PaylibSettings settings = PaylibManager.getInstance().getSettings();
                // The settings' enabled flag chooses the web FAQ, given the app version from
                // settings, over the native FAQ. Null settings count as disabled, so getAppVersion
                // is only called on a non-null object.
                boolean appVersionEnabled = settings!=null&&settings.getEnabled();
                if(appVersionEnabled){
                    showFaqWebview(HomeEnrolledFragment.this, FAQWebviewFragment.newInstance(settings.getAppVersion()), FAQWebviewFragment.TAG,true);
                }else {
                    showFaq(HomeEnrolledFragment.this, FAQFragment.newInstance(), FAQFragment.TAG,true);
                }
                // Reported in both branches, after the screen has been added.
                FragmentListener tracker=HomeEnrolledFragment.this.tracker;
                if (tracker!=null)
                {
                    tracker.onMessage("Paylib accueil - aide");
                }
                Timber.tag(TAG).d("navigateToFAQ");
            }};
    }

    public rx.functions.Action1<Void> createManageCardAction() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Timber.tag(TAG).d("navigateToManageCard");
                // Builds the settings tabs with CardListFragment.TAG as its item argument and adds
                // them to the back stack under the settings tag.
                Fragment settings = SettingsTabsFragment.newInstanceWithItem(CardListFragment.TAG);
                showManageCard(HomeEnrolledFragment.this, settings, SettingsTabsFragment.TAG,true );
            }
        };
    }

}
