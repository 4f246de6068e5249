package net.norvemex.mescomptes.transfer.configuration

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel.ExternalAccountDisplayModel
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel.InternalAccountDisplayModel.CreditAccountDisplayModel
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel.InternalAccountDisplayModel.DebitAccountDisplayModel
import net.norvemex.mescomptes.transfer.accountselector.TransferAccountSelectorActivity.Launcher.TransferMode

class TransferConfigurationFragment() {

    /**
     * Stores the debit account id before binding the row, so the id is set even if binding fails.
     */
    private fun displayDebitAccount(accountModel: DebitAccountDisplayModel) {
        setDebitAccountId(accountModel.accountId)
        binding.content.debitBinding.apply {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, accountModel.titleDrawable, 0)
            transferDebitAccountDetailCustomView.bind(accountModel.accountName,
                accountModel.formattedIban,
                accountModel.balance,
                accountModel.futureBalance,
                identifier = accountModel.accountId)
            // The debit row only reacts to taps when there is more than one account to choose
            // from.
            layout.isClickable = accountModel.hasSeveralAccounts
        }
    }

    private fun displayInternalCreditAccount(accountModel: CreditAccountDisplayModel) {
        setCreditAccountId(accountModel.accountId)
        // The credit account's title drawable is applied through the debit icon setter.
        setDebitIconOf(accountModel.titleDrawable)
        binding.content.creditInner.transferCreditAccountDetailCustomView.apply {
            bind(
                accountName = accountModel.accountName,
                accountIban = accountModel.formattedIban,
                accountBalance = accountModel.balance,
                accountFuturBalance = accountModel.futureBalance,
                identifier = accountModel.accountId
            )
        }
    }

    /**
     * External accounts only set the icon and bind name and IBAN; no credit account id is stored
     * and no balances are shown.
     */
    private fun displayExternalCreditAccount(accountModel: ExternalAccountDisplayModel) {
        setDebitIconOf(accountModel.titleDrawable)
        binding.content.creditInner.transferCreditAccountDetailCustomView.apply {
            bind(
                accountName = accountModel.accountName,
                accountIban = accountModel.formattedIban,
                identifier = accountModel.accountId
            )
        }
    }

    private fun continueWithoutKYC() {
        // Intentionally empty.
    }

    private fun runInternalDuplicateAction() {
        // The duplicate action runs through the lifecycle switcher rather than calling the
        // controller directly.
        lifecycleSwitcher.a {
            controller.e()
        }
    }

    private fun runExternalDuplicateAction() {
        lifecycleSwitcher.a {
            controller.c()
        }
    }

    private fun onViewCreatedThird() {
        controller.f()
    }

    private fun onViewCreatedButton() {
        controller.g()
        globalKycController.a(kycTransferType)
    }

    /**
     * The when is used as an expression so exhaustive makes the compiler reject a new TransferMode
     * value that has no branch here.
     */
    fun refreshAccounts(mode: TransferMode) {
        when (mode) {
            TransferMode.DEBIT -> controller.i()
            TransferMode.CREDIT -> controller.h()
        }.exhaustive
    }
}
