/*
 * Loads an account's specifications from the interactor and turns them into display models for the
 * view: a header model, a flat list of label/value rows, and one group per section field. Every
 * row, flat or grouped, goes through addEntry, which supplies its label, lowercased value and
 * optional info text. A feature flag gates the whole load. A network failure sends the view to its
 * error display instead of the specifications.
 */
package fr.lorveto.android.common.specification.infrastructure

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.specification.AccountDisplayMapper
import fr.lorveto.android.common.specification.SpecificationLabelProvider
import fr.lorveto.android.common.specification.SpecificationValueFormatter
import fr.lorveto.android.common.specification.SpecificationView
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel
import fr.lorveto.comptes.specification.entity.FamilyAccountException
import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.interactors.AccountSpecificationsInteractor
import fr.lorveto.comptes.specification.repository.SectionField
import fr.lorveto.comptes.specification.repository.SpecificationField
import fr.lorveto.comptes.specification.utils.toLinkedMap
import fr.lorveto.comptes.specification.utils.withoutNullValues
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.Locale

/**
 * All collaborators are passed in and the lists are locals, so the presenter keeps no state
 * between calls and each load rebuilds everything from scratch.
 */
class AccountSpecificationPresenter(val resources: Resources,
                                    val view: SpecificationView,
                                    val accountSpecificationHeaderPresenter: AccountDisplayMapper,
                                    val accountSpecificationFieldPresenter: SpecificationValueFormatter,
                                    val featureFlipper: FeatureFlipper,
                                    val keyMapper: SpecificationLabelProvider,
                                    val errorPresenter: ErrorProvider,
                                    val interactor: AccountSpecificationsInteractor) {

    /**
     * A null accountId skips the interactor: the header is built from two nulls, and the view
     * still receives showSpecifications with two empty lists.
     */
    fun loadAccountSpecification(accountId: String?) {
        // With the flag off, the authentication error is shown and loading stops.
        if (!featureFlipper.isEnabled(FeatureFlag.ACCOUNT_SPECIFICATION)) {
            view.showLoadError(errorPresenter.authenticationError())
            return
        }

        // The outer try catches only BnpNetworkException, which can come from the interactor call
        // or from any later step; in that case the view gets showError and no specifications.
        try {
            val specs = mutableListOf<AccountSpecificationDisplayModel>()
            val groups = mutableListOf<AccountSpecificationGroupDisplayModel>()
            // Left unassigned here; the success path and the FamilyAccountException path both
            // assign it before use.
            var accountHeader: AccountInfoDisplayModel
            try {
                val spec = if(accountId != null) interactor.getAccountSpecifications(accountId) else null
                accountHeader = accountSpecificationHeaderPresenter.buildAccountDisplayModel(spec?.accountInfo, spec)
                // An explicit iterator is used so section entries can be removed from the map
                // while looping (a copy without null values: the interactor's map is left as is).
                val it = spec?.specifications?.withoutNullValues()?.toLinkedMap()?.iterator()
                // Comparing with true makes a null iterator (no spec, or null specifications) end
                // the loop at once.
                while (it?.hasNext() == true) {
                    val entry = it.next()
                    val (key, value) = entry
                    // Section fields are taken out of the flat list and shown as their own group
                    if (value is SectionField) {
                        it.remove()
                        val subGroupList = mutableListOf<AccountSpecificationDisplayModel>()
                        // Sub-entries go through the same addEntry as flat rows, so they get the
                        // same label lookup, lowercasing and info text rule.
                        for (subEntry in value.value) {
                            addEntry(subGroupList, subEntry)
                        }
                        // The group title comes from the section's own key, not from its
                        // sub-entries.
                        val label = keyMapper.getLabel(key)
                        groups.add(AccountSpecificationGroupDisplayModel(label, subGroupList))
                    } else {
                        addEntry(specs, entry)
                    }
                }
            } catch (e: FamilyAccountException) {
                // Only the header is rebuilt here, from the account carried by the exception and
                // with no spec. Rows or groups added before the throw stay in the lists and are
                // still shown.
                accountHeader = accountSpecificationHeaderPresenter.buildAccountDisplayModel(e.accountWithFamilly, null)
            }
            view.showSpecifications(accountHeader, specs, groups)
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * Builds one row and appends it to the given list, which is either the flat list or a
     * section's sub-list.
     */
    fun addEntry(list: MutableList<AccountSpecificationDisplayModel>,
                 entry: Map.Entry<SpecificationKey, SpecificationField<*>>) {
        val label = keyMapper.getLabel(entry.key)
        val formattedValue = accountSpecificationFieldPresenter.formatValue(entry.value)
        // Lowercases with the device's default locale, so a formatted value "ABC 12" becomes "abc
        // 12"; how letters map can differ from one locale to another.
        val value = formattedValue.lowercase(Locale.getDefault())
        // Only the REIMBURSEMENT_RATE key gets an info text, read from resources; every other row
        // gets null.
        val infoText = if (SpecificationKey.REIMBURSEMENT_RATE == entry.key) resources.getString(StringResources.reimbursementRateInfoText) else null
        list.add(AccountSpecificationDisplayModel(label, value, infoText))
    }
}
