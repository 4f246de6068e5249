/*
 * Declares the factory that builds the beneficiary-modification steps from view holders of the
 * fr.lorveto.beneficiaries library. Each method turns one view holder into the matching local
 * type: the prepare step, the confirmation binder or the dropdown list callback.
 */
package net.norvemex.mescomptes.beneficiary

import fr.lorveto.beneficiaries.errors.ErrorsViewHolder
import fr.lorveto.beneficiaries.modification.ConfirmationViewHolder
import fr.lorveto.beneficiaries.modification.LoadViewHolder
import fr.lorveto.beneficiaries.modification.SaveViewHolder
import fr.lorveto.beneficiaries.modification.ViewBundle
import net.norvemex.mescomptes.beneficiary.modification.confirmation.ConfirmationBinder
import net.norvemex.mescomptes.beneficiary.modification.prepare.PrepareStep
import net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist.DropdownListCallback

interface BeneficiaryModuleFactory {
    /**
     * The prepare step is the only one built from three holders, which it receives together.
     */
    fun createPrepareModule(module: ViewBundle, loadModule: LoadViewHolder, fieldsErrorsModule: ErrorsViewHolder): PrepareStep
    fun createConfirmationModule(module: ConfirmationViewHolder): ConfirmationBinder
    fun createDropdownListModule(module: SaveViewHolder): DropdownListCallback
}
