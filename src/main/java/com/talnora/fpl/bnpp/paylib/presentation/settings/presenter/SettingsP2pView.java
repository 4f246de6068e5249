/*
 * Contract between SettingsP2pPresenter and the transfer settings screen, made of display setters,
 * loading toggles, and click streams paired with the actions that handle them.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;

public interface SettingsP2pView extends BaseView {
    void showAccount(AccountViewModel fs);

    void showTelephone(String s);

    /**
     * Each click stream is paired with an action of this same view, and the presenter subscribes
     * the action to its stream in attachView.
     */
    rx.Observable<Void> infoFavoriteBankClicks();

    rx.functions.Action1<Void> onFavoriteBankInfoClick();

    rx.Observable<Void> changeFavoriteBankClicks();

    rx.functions.Action1<Void> onFavoriteBankDialogClick();

    rx.Observable<Void> faqClicks();

    rx.functions.Action1<Void> onFaqClick();

    rx.Observable<Void> changeNumberClicks();

    rx.functions.Action1<Void> onChangeNumberClick();

    void openAccountChooser();

    /**
     * Receives true when the account count from the presenter is above 1.
     */
    void setAccountArrowVisible(boolean b);

    void showFavoriteBankNotSet();

    void showFavoriteBankUpdated();

    void showUnavailableDialog();

    void showAccountLoaded();

    void showAccountLoading();

}
