/*
 * Fragment that feeds three throttled click streams to an injected presenter and exposes callbacks
 * the presenter uses to show a progress wheel, a confirmation dialog or a child fragment. onCreate
 * injects the presenter from the app component, and every later use of presenter (createPresenter,
 * onViewCreated, the dialog's positive button) relies on that injection having happened. Tracking
 * calls go through a listener read from the manager singleton when the fragment is constructed,
 * and each one is skipped when that listener is null. The dialog's positive button calls back into
 * the presenter to update the favorite bank.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank.FavoriteBankPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank.FavoriteBankView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Fragment showing the favorite bank tutorial.
 */

public class FavoriteBankFragment extends BasePresenterFragment<FavoriteBankView> implements FavoriteBankView {
    /**
     * Tag of class.
     */
    public static final String TAG = FavoriteBankFragment.class.getSimpleName();


    /**
     * The presenter.
     */
    @Inject
    public FavoriteBankPresenter presenter;
    /**
     * The validate button.
     */
    @BindView(R2.id.paylib__valide_favorite_bank_btn)
    public Button validateButton;
    /**
     * The cancel button.
     */
    @BindView(R2.id.paylib__repoted_favorite_bank_btn)
    public TextView reportedButton;
    /**
     * The close button.
     */
    @BindView(R2.id.paylib__close_favorite_bank)
    public ImageView closeButton;
    /**
     * The progress bar.
     */
    @BindView(R2.id.paylib__change_favorite_bank_loading)
    public ProgressWheel progressBar;
    /**
     * The tracker.
     */
    public FragmentListener tracker = PaylibManager.getInstance().getFragmentListener();
    /**
     * Holds the most recently built dialog. It is null until showFavoriteStatus first runs and is
     * replaced on each later call.
     */
    public AlertDialog dialog;

    @Nullable
    @Override
    public Observable<Void> updateClicks() {
        // The stream comes from the close image, not from the validate button. throttleFirst
        // passes a click and drops any others for the next 3000 ms, so taps at 0 s, 1 s and 3.5 s
        // emit only at 0 s and 3.5 s.
        return RxView.clicks(closeButton).throttleFirst(3000, TimeUnit.MILLISECONDS);

    }

    @Nullable
    @Override
    public Observable<Void> cancelClicks() {
        // Clicks come from the reportedButton text view, with the same three-second throttle.
        return RxView.clicks(reportedButton).throttleFirst(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void showNoServiceError() {
        Fragment fragment = ValidationFavoriteBankFragment.newInstance();

        // A freshly created fragment has not been added anywhere yet, so getTag returns null here.
        addChildFragment(fragment, fragment.getTag(), false);
        if (tracker != null) {
            tracker.onAction("Paiement/paylib/banque favorite/confirmation");
        }

    }

    @Nullable
    @Override
    public Observable<Void> favoriteStatusChanges() {
        // This is the only stream wired to the validate button.
        return RxView.clicks(validateButton).throttleFirst(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the component is absent, presenter stays null, and the presenter.cancel call in
        // onViewCreated depends on it being set.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.cancel();
    }

    /**
     * Creates a new instance of the fragment.
     *
     * @return the fragment.
     */
    public static FavoriteBankFragment newInstance() {
        return new FavoriteBankFragment();
    }

    @Override
    public
    @LayoutRes
    int getLayoutId() {
        // Layout that must contain the four ids looked up by the view binding.
        return R.layout.paylib__fragment_favorite_bank;
    }

    @Override
    public BasePresenter<FavoriteBankView> createPresenter() {
        // Returns the same injected instance, so the base class and this fragment share one
        // presenter.
        return presenter;
    }

    @Override
    @NonNull
    public Action1<Void> showFavoriteStatus() {
        // The presenter receives this action to subscribe with; its Void argument is ignored.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                if (tracker != null) {
                    tracker.onMessage("Paylib banque favorite didactitiel - banque par defaut");
                }
                // A dialog needs a live activity window, so nothing is built when the fragment is
                // detached or the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);

                    dialog = builder.setView(R.layout.paylib__dialog_favorite_bank).setPositiveButton(R.string.paylib__posititif_dialog_favorite_bank_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The presenter is asked for the update before the dialog is
                            // dismissed.
                            presenter.updateFavoriteBank();
                            if (tracker != null) {
                                tracker.onMessage("Paylib popin banque favorite didactitiel - utiliser banque exemple");
                            }
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(R.string.paylib__negative_dialog_favorite_bank_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (tracker != null) {
                                tracker.onMessage("Paylib popin banque favorite didactitiel - annuler");
                            }
                            dialogInterface.dismiss();
                        }
                    }).create();
                    // The popup is tracked only after show succeeds, so a skipped dialog is never
                    // reported.
                    dialog.show();

                    if (tracker != null) {
                        tracker.onAction("Paiement/paylib/banque favorite/pop in ajout banque didactitiel");
                    }
                }
            }
        };
    }


    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    @NonNull
    public Action1<Void> showUpdatedFavorite() {
        // Returns an action that logs the choice and then adds the home fragment as a child.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (tracker != null) {
                    tracker.onMessage("Paylib banque favorite didactitiel - plus tard");
                }
                Fragment fragment = HomeEnrolledFragment.newInstance();
                addChildFragment(fragment, fragment.getTag(), false);

            }
        };
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
