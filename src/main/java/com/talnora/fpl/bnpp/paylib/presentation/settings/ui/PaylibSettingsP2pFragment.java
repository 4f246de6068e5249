/*
 * Android fragment that implements SettingsP2pView for the transfer settings screen, with views
 * bound by Butter Knife and the presenter injected from the app component in onCreate. Clicks are
 * exposed as RxBinding streams throttled to one per two seconds, and the presenter subscribes them
 * to the matching action methods returned here. Those actions open dialogs, add child fragments or
 * call the host's navigation callback, and they report analytics through an optional listener
 * taken from the singleton manager. The dialogs last stored in the two dialog fields are dismissed
 * in onDestroy.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.helper.TextViewStyler;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQWebviewFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.ChooseAccountFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsP2pPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsP2pView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PaylibSettingsP2pFragment extends BasePresenterFragment<SettingsP2pView>
        implements SettingsP2pView {

    public static final String TAG = PaylibSettingsP2pFragment.class.getSimpleName();

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_account_layout)
    public View accountLayout;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_account_name)
    public TextView accountNameTV;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_account_number)
    public TextView accountNumberTV;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_telephone)
    public TextView telephoneTV;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.setting_p2p_info_favorite_bank)
    public TextView infoFavoriteBank;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_define_favorite_bank)
    public TextView changeFavoriteBank;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_telephone_change)
    public TextView changeNumber;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_how_it_work)
    public View faqTv;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_account_down_arrow)
    public ImageView accountDownArrow;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.account_progress_bar)
    public ProgressBar accountProgressBar;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.setting_p2p_content)
    public View contentView;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.settings_p2p_text_favorite_bank)
    public TextView textFavoriteBank;

    /**
     * Set only by injection in onCreate, so createPresenter returns null if no app component
     * exists.
     */
    @Inject
    public SettingsP2pPresenter presenter;

    public static PaylibSettingsP2pFragment newInstance() {
        return new PaylibSettingsP2pFragment();
    }

    /**
     * Holds whichever was created most recently, the info dialog or the change-favorite-bank
     * dialog, so that onDestroy can dismiss it.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * Holds the last service-unavailable dialog, which is shown when the status is still unset
     * after an update.
     */
    public androidx.appcompat.app.AlertDialog errorDialog;

    /**
     * Read once at construction and possibly null, so every use below is guarded.
     */
    public FragmentListener analytics;

    public PaylibSettingsP2pFragment() {
        analytics = PaylibManager.getInstance().getFragmentListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_settings_transfers;
    }

    @Override
    public BasePresenter<SettingsP2pView> createPresenter() {
        return presenter;
    }

    @Override
    public rx.functions.Action1<Void> onFaqClick() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PaylibSettings settings = PaylibManager.getInstance().getSettings();
                // settings is non-null inside the first branch because testAccount requires it,
                // and the webview FAQ receives the host app version.
                boolean testAccount = (settings != null && settings.getEnabled());

                if (testAccount) {
                    addChildFragment(FAQWebviewFragment.newInstance(settings.getAppVersion()), FAQWebviewFragment.TAG, true);
                } else {
                    addChildFragment(FAQFragment.newInstance(), FAQFragment.TAG, true);
                }

                timber.log.Timber.d("navigateToFAQ");

            }
        };
    }


    @Override
    public rx.functions.Action1<Void> onFavoriteBankInfoClick() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Skips the dialog when the activity is gone or finishing, because a dialog needs
                // a live activity window.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
                    dialog = builder.setView(R.layout.paylib__setting_p2p_dialog_info_favorite_bank)
                            .setPositiveButton(R.string.paylib__setting_p2p_positive_info_favorite_bank, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog parameter shadows the field here, so this
                                    // dismisses the clicked dialog itself.
                                    dialog.dismiss();
                                    if (analytics != null)
                                        analytics.onMessage("Paylib popin banque favorite parametres - fermer");


                                }
                            })
                           .create();
                    dialog.show();
                    // These two events fire as soon as the dialog is shown, before the user
                    // responds.
                    if (analytics != null) {
                        analytics.onMessage("Paylib parametres - definir banque par defaut");
                        analytics.onAction("Paiement/paylib/banque favorite/pop in ajout banque parametres");

                    }
                }
            }
        };
    }

    @Override
    public rx.functions.Action1<Void> onFavoriteBankDialogClick() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // This event is logged even when the dialog is then skipped because the activity
                // is finishing.
                if (analytics != null)
                    analytics.onMessage("Paylib parametres - definir banque par defaut");

                if (getActivity() != null && !getActivity().isFinishing()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
                    dialog = builder.setView(R.layout.paylib__dialog_favorite_bank)
                            .setPositiveButton(R.string.paylib__posititif_dialog_favorite_bank_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming starts the presenter's update-then-refresh chain,
                                    // and the result arrives later through
                                    // showFavoriteBankUpdated, or through showFavoriteBankNotSet
                                    // followed by showUnavailableDialog.
                                    presenter.
                                            updateFavoriteBank();
                                    dialog.dismiss();

                                }
                            })
                            .setNegativeButton(R.string.paylib__negative_dialog_favorite_bank_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create();
                    dialog.show();
                }
            }
        };
    }

    @Override
    public void showAccount(AccountViewModel fs) {
        // A null account leaves the previous text in place, and only the account number is
        // written, through a formatted string resource.
        if (fs != null)
            accountNumberTV.setText(getString(R.string.paylib__settings_p2p_account_number_text, fs.getNumber()));
    }

    @Override
    public void showTelephone(String s) {
        telephoneTV.setText(s);
    }

    @Override
    public rx.Observable<Void> infoFavoriteBankClicks() {
        // throttleFirst passes the first click and drops any others in the next 2000 ms; for
        // example, taps at 0, 500 and 2100 ms deliver only the taps at 0 and 2100.
        return com.jakewharton.rxbinding.view.RxView.clicks(infoFavoriteBank)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public rx.Observable<Void> changeFavoriteBankClicks() {
        // Uses the same two-second throttle, which also keeps a fast double tap from opening two
        // dialogs.
        return com.jakewharton.rxbinding.view.RxView.clicks(changeFavoriteBank)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public rx.Observable<Void> faqClicks() {
        // Uses the same two-second throttle, so a double tap adds only one FAQ child fragment.
        return com.jakewharton.rxbinding.view.RxView.clicks(faqTv)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public rx.functions.Action1<Void> onChangeNumberClick() {
        return new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The host listener does the actual navigation; without a listener the click is
                // only logged.
                if (analytics != null) {
                    analytics.onMessage("Paylib parametres - modifier numero mobile");
                    analytics.onNavigate(108, new Bundle());
                }
                timber.log.Timber.d("navigateToChangeNumber");
            }
        };
    }

    @Override
    public rx.Observable<Void> changeNumberClicks() {
        // Uses the same two-second throttle as the other click streams.
        return com.jakewharton.rxbinding.view.RxView.clicks(changeNumber)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void openAccountChooser() {

        // Reached only through the account row listener, which is set only while the arrow is
        // visible.
        addChildFragment(ChooseAccountFragment.newInstance(true), ChooseAccountFragment.TAG, true);
        timber.log.Timber.d("onAccountClicked");
    }

    @Override
    public void setAccountArrowVisible(boolean visible) {
        // When hidden, the arrow uses GONE, so it takes no space in the layout.
        accountDownArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The listener is set while the arrow is visible and removed when it is hidden.
        if (visible)
            accountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onAccountClicked();
                }
            });
        else
            accountLayout.setOnClickListener(null);
    }

    @Override
    public void showFavoriteBankNotSet() {

        // The not-set and updated states mirror each other: exactly one of the info action and the
        // define action is visible, and the label text switches with them.
        infoFavoriteBank.setVisibility(View.GONE);
        changeFavoriteBank.setVisibility(View.VISIBLE);
        textFavoriteBank.setText(R.string.paylib__setting_p2p_telephone_text);
    }

    @Override
    public void showFavoriteBankUpdated() {
        infoFavoriteBank.setVisibility(View.VISIBLE);
        changeFavoriteBank.setVisibility(View.GONE);
        textFavoriteBank.setText(R.string.paylib__setting_p2p_telephone_text_update);
    }

    @Override
    public void showUnavailableDialog() {
        // Uses the same live-activity guard as the other dialogs, and the button reuses the info
        // dialog's positive label.
        if (getActivity() != null && !getActivity().isFinishing()) {
            errorDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog)
                    .setMessage("Ce service est momentan\u00e9ment indisponible. Veuillez renouveler votre demande ult\u00e9rieurement")
                    .setPositiveButton(R.string.paylib__setting_p2p_positive_info_favorite_bank, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();

            errorDialog.show();
        }

    }

    @Override
    public void showAccountLoaded() {
        // The loading and loaded states swap the account name with the account spinner, and
        // because loaded runs on both outcomes of the account load, the spinner is always cleared.
        accountNameTV.setVisibility(View.VISIBLE);
        accountProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAccountLoading() {
        accountNameTV.setVisibility(View.GONE);
        accountProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Beyond the base loader, the whole content view is hidden until hideLoading makes it
        // visible again.
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated, which needs the presenter.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from staying on screen after the
        // fragment is destroyed.
        if (dialog != null) dialog.dismiss();
        if (errorDialog != null) errorDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextViewStyler.applyUnderline(changeNumber);
        // The favorite-bank status is loaded only after the bound views exist, because its
        // callbacks change their visibility and text.
        presenter.loadFavoriteBankStatus();
    }

}
