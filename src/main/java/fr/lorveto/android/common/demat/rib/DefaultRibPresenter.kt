/*
 * Builds the list of RIB entries for a view and reports failures to it. loadRibs runs
 * synchronously on the caller's thread and picks one of two account sources by the RIB_LIST_V2
 * flag. It maps each account into a DematRibViewModel with a formatted number and an accessibility
 * label, then passes the list to showRibs. The two mappers differ only in source type, id field,
 * label field and formatter method.
 */
package fr.lorveto.android.common.demat.rib

import android.content.res.Resources
import fr.lorveto.android.common.demat.viewmodel.DematRibViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.rib.SimpleRib
import fr.lorveto.core.interactors.demat.DematRibInteractor
import fr.lorveto.core.repository.document.DocumentDetailException
import fr.lorveto.core.repository.document.DocumentWrapperException
import fr.lorveto.shared.android.R
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.ArrayList

class DefaultRibPresenter(
    private val view: RibView,
    private val interactor: DematRibInteractor,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val errorPresenter: ErrorProvider,
    private val featureFlipper: FeatureFlipper,
    private val resources: Resources
) : RibPresenter {

    override fun loadRibs() {
        try {
            val ribViewModels: List<DematRibViewModel>
            if (featureFlipper.isEnabled(FeatureFlag.RIB_LIST_V2)) {
                val rawAccounts = interactor.getEligibleRibs()
                ribViewModels = toRibViewModels(rawAccounts)
                view.showRibs(ribViewModels)
            } else {
                val rawAccounts = interactor.getRibEligibleAccounts()
                ribViewModels = toLegacyRibViewModels(rawAccounts)
                view.showRibs(ribViewModels)
            }
        } catch (e: DocumentDetailException) {
            view.showNoRibs()
        } catch (e: DocumentWrapperException) {
            view.showErrorDialog(errorPresenter.toError(e))
        }
    }

    private fun toRibViewModels(
        accountList: List<SimpleRib>,
    ): List<DematRibViewModel> {
        // Presized to the input length because exactly one model is added per account; an empty
        // input gives an empty list.
        val ribViewModels: MutableList<DematRibViewModel> = ArrayList(accountList.size)
        for (rawAccount in accountList) {
            val formattedNumber = accountNumberFormatter.formatMessage(rawAccount.accountNumber)
            // The id comes from cryptedIban. The RIB flag is read for each entry, so every entry
            // carries that flag's current enable value.
            val ribViewModel = DematRibViewModel(
                id = rawAccount.cryptedIban,
                name = rawAccount.label,
                number = formattedNumber,
                accessibilityNumber = resources.getString(R.string.rib_consulting, formattedNumber),
                enable = featureFlipper.isEnabled(FeatureFlag.RIB)
            )
            ribViewModels.add(ribViewModel)
        }
        return ribViewModels
    }

    private fun toLegacyRibViewModels(
        accountList: List<RawAccount>,
    ): List<DematRibViewModel> {
        val ribViewModels: MutableList<DematRibViewModel> = ArrayList(accountList.size)
        for (rawAccount in accountList) {
            val formattedNumber = accountNumberFormatter.formatWithPattern(rawAccount.accountNumber)
            // Legacy entries use accountId and displayLabel instead, and format the number with
            // formatWithPattern rather than formatMessage.
            val ribViewModel = DematRibViewModel(
                id = rawAccount.accountId,
                name = rawAccount.displayLabel,
                number = formattedNumber,
                accessibilityNumber = resources.getString(R.string.rib_consulting, formattedNumber),
                enable = featureFlipper.isEnabled(FeatureFlag.RIB)
            )
            ribViewModels.add(ribViewModel)
        }
        return ribViewModels
    }

    override fun showGenericError() {
        // Always shows the provider's authentication error, whatever failed.
        view.showError(errorPresenter.authenticationError())
    }
}
