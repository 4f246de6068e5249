package com.talnora.fpl.bnpp.paylib.presentation.settings.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;

/**
 * Contract between SettingsP2pPresenter and its fragment: each click stream is paired with the
 * action the presenter subscribes to it.
 */
public interface SettingsP2pView extends BaseView {
    void showAccount(AccountViewModel fs);

    /**
     * Receives the phone number exactly as the eligibility response returns it.
     */
    void showTelephone(String s);

    rx.e<Void> infoFavoriteBankClicks();

    rx.functions.b<Void> onFavoriteBankInfoClick();

    rx.e<Void> changeFavoriteBankClicks();

    rx.functions.b<Void> onFavoriteBankDialogClick();

    rx.e<Void> faqClicks();

    rx.functions.b<Void> onFaqClick();

    rx.e<Void> changeNumberClicks();

    rx.functions.b<Void> onChangeNumberClick();

    void openAccountChooser();

    /**
     * When true, the view must also let the user open the account chooser.
     */
    void setAccountArrowVisible(boolean b);

    void showFavoriteBankNotSet();

    void showFavoriteBankUpdated();

    void showUnavailableDialog();

    void showAccountLoaded();

    void showAccountLoading();

}
