/*
 * Splits a list of CosignatoryInformation into signed and unsigned groups, maps each group to view
 * models and sends each group to CosignatoriesView with a counter message. Names are built as
 * first name, a space, then last name, and signed entries also carry a formatted signature date.
 * Errors become display models through ErrorProvider before reaching the view.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoriesViewModel
import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoryViewModel
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoriesViewModel
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoryViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.CosignatoryInformation
import fr.lorveto.core.entity.waitingcontracts.filterSigned
import fr.lorveto.core.entity.waitingcontracts.filterUnsigned
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException

class CosignatoriesPresenter(
    private val view: CosignatoriesView,
    private val dateFormatter: DateFormatter,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources) : fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesPresenter {

    override fun showCosignatories(cosignatories: List<CosignatoryInformation>) =
        with(cosignatories) {
            //mapping domain objects to viewModels
            with(filterSigned()) {
                with(map { toSignedItem(it) }) {
                    // Inside this with block, size and this refer to the mapped list. For example,
                    // 3 signed entries put 3 into the resource's format string.
                    val counterMessage = String.format(resources.getString(StringResources.cosignatories_signed_cosignatories), size)
                    view.showSignedCosignatories(SignedCosignatoriesViewModel(counterMessage, this))
                }
            }
            with(filterUnsigned()) {
                with(map { toPendingItem(it) }) {
                    // The same pattern applies to unsigned entries. The view call is
                    // unconditional, so an empty group still sends a model with 0 in the counter.
                    val counterMessage = String.format(resources.getString(StringResources.cosignatories_pending_cosignatories), size)
                    view.showPendingCosignatories(PendingCosignatoriesViewModel(counterMessage, this))
                }
            }
        }

    fun toPendingItem(cosignatory: CosignatoryInformation) =
            PendingCosignatoryViewModel(
                    cosignatory.firstname + " " + cosignatory.lastname)

    fun toSignedItem(cosignatory: CosignatoryInformation) =
            SignedCosignatoryViewModel(
                    fullName = cosignatory.firstname + " " + cosignatory.lastname,
                    signatureDate = cosignatory.dateSignature?.let {
                        String.format(resources.getString(StringResources.cosignatories_has_signed_on), dateFormatter.formatSmallDate(it))
                    } ?: "")

    override fun showError(error: BnpNetworkException) = view.showError(errorPresenter.toError(error))
}
