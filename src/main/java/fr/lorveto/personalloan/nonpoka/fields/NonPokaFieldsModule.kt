/*
 * Wires the charges variant of the non-Poka fields screen. The held view feeds a
 * DefaultFieldsPresenter, and that presenter is then handed to a ChargesFieldsInteractor along
 * with the save repository and the shared LoanState. Callers must create the presenter first,
 * since createInteractor takes it as an argument.
 */
package fr.lorveto.personalloan.nonpoka.fields

import android.content.res.Resources
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.DefaultFieldsPresenter
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsView
import fr.lorveto.personalloan.nonpoka.fields.interactor.BaseFieldsInteractor
import fr.lorveto.personalloan.nonpoka.fields.interactor.ChargesFieldsInteractor
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter

class NonPokaFieldsModule(private val view: FieldsView) {

    fun createInteractor(
        presenter: BaseFieldsPresenter,
        saveRepository: NonPokaSaveRepository,
        inMemory: LoanState
    ): BaseFieldsInteractor {
        // The declared return type is the base type, so callers only see BaseFieldsInteractor and
        // not the charges class.
        return ChargesFieldsInteractor(presenter, saveRepository, inMemory)
    }

    fun createFieldsPresenter(
        resources: Resources,
        currencyFormatter: CurrencyFormatter
    ): BaseFieldsPresenter {
        return DefaultFieldsPresenter(view, resources, currencyFormatter)
    }

}
