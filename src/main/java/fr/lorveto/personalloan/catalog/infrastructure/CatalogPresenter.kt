/*
 * Maps personal loans to catalogue items and sends them, or an error, to the CatalogView; each
 * item's image is looked up from CatalogIndexLookup by the loan's position in the list.
 */
package fr.lorveto.personalloan.catalog.infrastructure

import fr.lorveto.android.common.personalloan.catalog.CatalogIndexLookup
import fr.lorveto.personalloan.catalog.domain.PersonalLoan

class CatalogPresenter(
    private val view: CatalogView,
    private val loanTypeMapper: CatalogIndexLookup
) {

    companion object

    fun presentLoans(loans: List<PersonalLoan>) {
        view.showLoans(loans.mapToItems())
    }

    private fun List<PersonalLoan>.mapToItems(): List<CatalogItem> {

        fun PersonalLoan.mapToPurposeViewItems(): List<PersonalLoanPurposeViewModel> {
            return purposes.map { PersonalLoanPurposeViewModel(it.id, it.name) }
        }

        return this.map {
            // Exactly one purpose gives SingleChoice; a loan with no purposes also takes that
            // branch, where first() throws NoSuchElementException.
            if (it.purposes.size > 1) {
                CatalogItem.MultipleChoice(
                    label = it.name,
                    description = it.description,
                    image = loanTypeMapper.lookupIndex(this.indexOf(it)),
                    purposes = it.mapToPurposeViewItems()
                )
            } else {
                CatalogItem.SingleChoice(
                    label = it.name,
                    description = it.description,
                    image = loanTypeMapper.lookupIndex(this.indexOf(it)),
                    purposeId = it.purposes.first().id
                )
            }
        }
    }

    fun handleError() {
        view.showError()
    }
}
