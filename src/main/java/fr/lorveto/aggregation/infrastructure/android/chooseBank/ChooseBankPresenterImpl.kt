/*
 * Drives a two-level bank chooser. load and onSearchQuery fill the view with the top-level banks,
 * or with a bank's children once a bank with several children is picked. parentBankId is the
 * shared state: null means the top-level list is showing, and non-null means that bank's child
 * list is showing. Picking a bank with zero or one child goes straight to proceedWithBank. It
 * stores the choice in the credentials state, starts a connection or opens the bank form, then
 * returns to top level.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import android.annotation.SuppressLint
import android.content.res.Resources
import fr.lorveto.aggregation.AggregationIconIds
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel
import fr.lorveto.aggregation.interactor.ConnectionInteractor
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import java.util.Locale

class ChooseBankPresenterImpl constructor(
    private val interactor: ChooseBankInteractor,
    private val sessionRepository: SessionStore,
    private val view: ChooseBankView,
    private val errorPresenter: ErrorPresenter,
    private val resources: Resources,
    private val connectionModeInteractor: ConnectionInteractor,
    private val inMemoryAggregationRepository: CredentialsState
) : ChooseBankPresenter {

    /**
     * Set to the picked bank id while its child list is shown. It is cleared by onBack, by
     * proceedWithBank after navigating, and by top-level picks that open no list.
     */
    private var parentBankId: String? = null
    /**
     * Holds the chosen child bank id, not a label. It is null when a top-level bank is used on its
     * own.
     */
    private var selectedBankName: String? = null

    override fun onBankSelected(bankDisplayModel: AggregationBankDisplayModel) {
        // These banks are not selectable here; a message is shown instead
        if (bankDisplayModel.id == "HB" || bankDisplayModel.id == "BNP") {
            view.showUnavailableBank(getBankMessage(bankDisplayModel.id))
            return
        }

        val topLevel = parentBankId == null
        if (parentBankId == null) {
            parentBankId = bankDisplayModel.id
            selectedBankName = null
        } else {
            selectedBankName = bankDisplayModel.id
        }

        try {
            val childs = interactor.searchChildBanks(bankDisplayModel.id)
            // Example for a top-level pick. With three children, the bank's child list is shown.
            // With one child, that child is selected and proceedWithBank runs at once. With no
            // children, the bank itself is used with no selected child.
            when (childs.size) {
                0 -> showNoBanks()
                1 -> selectBankByName(childs[0].id)
                else -> showBanksForBank(parentBankId)
            }
            // A top-level pick that opened no child list leaves the next selection at top level.
            if (topLevel && childs.size <= 1) parentBankId = null

        } catch (e: BnpNetworkException) {
            // Only a top-level pick is undone, so a failed pick inside a child list keeps that
            // list.
            if (topLevel) parentBankId = null
            view.showError(errorPresenter.toDisplayModel(e))
        }

    }

    override fun onBack() {
        if (parentBankId == null)
            view.closeView()
        else {
            parentBankId = null
            load()
        }
    }

    override fun onSearchQuery(query: String) {
        try {
            val displayModels = if (parentBankId == null) searchBanks(query)
            else searchChildBanks(parentBankId!!, query)
            showBanks(displayModels)
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(e))
        }

    }

    private fun searchBanks(query: String = ""): List<AggregationBankDisplayModel> {
        // Default banks come first, in the order the interactor returns them, followed by the
        // search results sorted by BankNameComparator.
        val allBanks = interactor.searchDefaultBanks(query).toMutableList()

        allBanks.addAll(interactor.searchBanks(query)
            .sortedWith(BankNameComparator()))
        return allBanks.map(this::toDisplayModel)
    }

    private fun searchChildBanks(bankId: String, query: String = ""): List<AggregationBankDisplayModel> {
        return interactor.searchChildBanks(bankId, query)
            .map{b -> AggregationBankDisplayModel(b.id, b.label, 0)}
    }

    /**
     * Only called with the two ids checked in onBankSelected, so the name always comes from one of
     * the two string resources. The template depends on the session segment: BPF and BPF_E_PRIVATE
     * share one, PRO has its own, and every other segment gets the external one.
     */
    @SuppressLint("StringFormatInvalid")
    private fun getBankMessage(bankId: String): String {
        var bankName: String = " "

        when (bankId) {
            "BNP" -> {
                bankName = resources.getString(AggregationStrings.bnpBankLabel)
            }
            "HB" -> {
                bankName = resources.getString(AggregationStrings.hbBankLabel)
            }
        }

        return when(sessionRepository.segment) {
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE ->
                resources.getString(AggregationStrings.bankMessageBpf, bankName)

            ProfileType.PRO ->
                resources.getString(AggregationStrings.bankMessagePro, bankName)

            else -> {
                resources.getString(AggregationStrings.bankMessageExternal, bankName)
            }
        }
    }

    private fun toDisplayModel(bank: AggregationBank): AggregationBankDisplayModel {
        // The spur flag is set only for more than one child. This matches onBankSelected, where a
        // bank with exactly one child is selected directly instead of opening a list.
        return AggregationBankDisplayModel(bank.id, bank.label, getBankLogoResource(bank), bank.children.size > 1)
    }

    private fun getBankLogoResource(bank: AggregationBank): Int {
        return when(bank.id) {
            "HB" -> { AggregationIconIds.thirdIconId }
            "BNP" -> { AggregationIconIds.fourthIconId }
            else -> 0
        }
    }

    private fun showBanks(banks: List<AggregationBankDisplayModel>) {
        when {
            banks.isNotEmpty() -> view.showBanks(banks)
            else -> view.showEmpty()
        }

    }

    private fun showBanksForBank(bankId: String?) {
        if (bankId != null && bankId.isNotEmpty()) {
            val banksForBank = searchChildBanks(bankId)
            view.showBanks(banksForBank)
        } else {
            view.showEmpty()
        }
    }

    private fun showNoBanks() {
        view.hideProgress()
        proceedWithBank()
    }

    override fun load() {
        try {
            showBanks(searchBanks())
        } catch (e: BnpNetworkException) {
            // After showing the error, the default banks alone are listed in place of the full
            // list.
            view.showError(errorPresenter.toDisplayModel(e))
            val defaultBanks = interactor.searchDefaultBanks()

            view.showBanks(defaultBanks.map(this::toDisplayModel))
        }

    }

    private fun selectBankByName(name: String) {
        selectedBankName = name
        view.hideProgress()
        proceedWithBank()
    }

    private fun proceedWithBank() {
        try {
            val bankId = parentBankId ?: return
            val basicBankInformation: AggregationBank = interactor.findBankById(bankId) ?: return run { view.showNoBankFound() }

            if (basicBankInformation.sources.isEmpty()) {
                view.showNoBankFound()
                return
            }

            // The web-site key comes from fetching the parent's children again and taking the one
            // whose id equals selectedBankName. It is null when no child is selected or none
            // matches.
            val bankWebSiteKey: String? = if (selectedBankName != null) interactor.searchChildBanks(parentBankId!!, "")
                                                .firstOrNull { i -> i.id == selectedBankName }
                                                ?.webSiteKey else null

            // Initialised before either branch, so the credentials state already holds the bank,
            // child id and key when the connection or the form starts.
            inMemoryAggregationRepository.initialize(basicBankInformation, selectedBankName, bankWebSiteKey)

            // The "haveAggregation" flag chooses between the connection flow and the bank form
            if (sessionRepository.profile.flags["haveAggregation"] == true)
                connectionModeInteractor.startConnection(basicBankInformation, selectedBankName, bankWebSiteKey)
            else
                view.navigateToBankForm(bankId, selectedBankName, bankWebSiteKey)

            // Reached only after navigating. The early returns above leave parentBankId set.
            parentBankId = null
        } catch (e: BnpNetworkException) {
            view.showNoBankFound()
        }
    }

    private class BankNameComparator : Comparator<AggregationBank> {
        override fun compare(bank: AggregationBank, bank2: AggregationBank): Int {
            // Lower-casing with the French locale makes the order ignore case. "alpha" sorts
            // before "Beta", whereas a plain comparison would put 'B' (66) before 'a' (97).
            return compareValues(bank.label.lowercase(Locale.FRANCE), bank2.label.lowercase(Locale.FRANCE))
        }
    }
}
