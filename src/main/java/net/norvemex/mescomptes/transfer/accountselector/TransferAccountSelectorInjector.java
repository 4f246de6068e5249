/*
 * Static setters that write injected controllers straight into the public fields of
 * TransferAccountSelectorActivity, one setter per field. Each copies its argument with no check,
 * so a null argument is stored as null.
 */
package net.norvemex.mescomptes.transfer.accountselector;

import fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassController;
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorController;
import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationController;

public final
class TransferAccountSelectorInjector {

    /**
     * The key pass controller goes into the field named addBeneficiaryController.
     */
    public static void setKeyPassPresenter(
            TransferAccountSelectorActivity activity,
            KeyPassController keyPassPresenter) {
        activity.addBeneficiaryController = keyPassPresenter;
    }

    public static void setAccountSelectorPresenter(
            TransferAccountSelectorActivity activity,
            AccountSelectorController accountSelectorController) {
        activity.controller = accountSelectorController;
    }

    /**
     * The first parameter is named fragment but is typed as the activity; it receives the Paylib
     * controller in paylibFromAccountSelectorController.
     */
    public static void setPaylibPresenter(
            TransferAccountSelectorActivity fragment,
            PaylibConfigurationController paylibController) {
        fragment.paylibFromAccountSelectorController = paylibController;
    }
}
