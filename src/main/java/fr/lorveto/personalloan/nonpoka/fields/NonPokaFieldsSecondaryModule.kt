/*
 * Wires the incomes variant of the same fields screen, pairing an AlternateFieldsPresenter with an
 * IncomesFieldsInteractor. As in NonPokaFieldsModule, the presenter built from the held view must
 * exist before createInteractor is called, which takes it together with the save repository and
 * the shared LoanState.
 */
package fr.lorveto.personalloan.nonpoka.fields

import android.content.res.Resources
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.AlternateFieldsPresenter
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsView
import fr.lorveto.personalloan.nonpoka.fields.interactor.BaseFieldsInteractor
import fr.lorveto.personalloan.nonpoka.fields.interactor.IncomesFieldsInteractor
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter

class NonPokaFieldsSecondaryModule(private val view: FieldsView) {

    fun createInteractor(
        presenter: BaseFieldsPresenter,
        saveRepository: NonPokaSaveRepository,
        inMemory: LoanState
    ): BaseFieldsInteractor {
        return IncomesFieldsInteractor(presenter, saveRepository, inMemory)
    }

    fun createFieldsPresenter(
        resources: Resources,
        currencyFormatter: CurrencyFormatter
    ): BaseFieldsPresenter {
        // Both modules take the same view, resources and formatter; only the concrete presenter
        // and interactor classes differ.
        return AlternateFieldsPresenter(view, resources, currencyFormatter)
    }

}
