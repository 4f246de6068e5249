/*
 * The display contract that TransactionValidationPresenter drives. It covers the greeting name,
 * context rendering, the pass image, the keyboard, error and refusal dialogs, and navigation to
 * the advice, error and timeout screens.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkContext;

public interface ValidationView extends BaseView {

    void showName(String name);

    /**
     * The three ints are resource ids for the title, message and button; the presenter passes the
     * tracker's return code, or null, as textMessage.
     */
    void showErrorDialog(int headerTextId, int messageTextId, int buttonTextId, String textMessage);

    void dismissKeyboardDialog();

    void showKeyboardDialog();

    void dismissErrorDialog();

    void goToAdviceAndValidation(int flowType, boolean crossValidation, String templateId, ResponseEnvelope<PasswordConfirmation> confirmation, SdkContext sdkContext, InfoItem infoItem, boolean oobvs);

    void goToCrossValidation();

    void goToErrorVal04(String templateId);

    void goToTimeout(String templateId);

    void dismissRefusedDialog();

    /**
     * The presenter passes true only for its three listed template ids.
     */
    void setBackpressResponse(boolean enabled);

    void reloadGrille();

    void setAnonymizedIdentifier(String identifier);

    void showContext(SdkContext sdkContext);

    void addKeyTitleTx(String title);

    void enableButtons();

    void showPassImage(int imageRes);

    void showButtonToShowCards();

}
