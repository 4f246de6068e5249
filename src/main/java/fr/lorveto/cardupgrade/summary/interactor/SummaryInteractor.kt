/*
 * Drives the summary step: it reads the summary and step sections held in CardUpgradeFormState and
 * pushes them to SummaryPresenter in a fixed order. It also picks navigation either from a
 * validation lookup or from two boolean flags. Labels and document lists are resolved by matching
 * a name against each section's product field, keeping the raw name when nothing matches. The
 * document list gathers PDFs from the product, the handlers and, when isEspritLibre is true, the
 * package, insurance and assurCompte sections. It can then swap the pricing-conditions URL for a
 * Monaco domiciliation.
 */
package fr.lorveto.cardupgrade.summary.interactor

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormOptionsDetails as SaveFormOptionsDetails
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf
import fr.lorveto.cardupgrade.summary.infrastructure.SummaryPresenter
import fr.lorveto.cardupgrade.summary.repository.CardUpgradeValidationRepository
import fr.lorveto.cardupgrade.summary.repository.CardUpgradeValidationResult
import fr.lorveto.cardupgrade.summary.repository.PdfUrlResolver
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.exhaustive

class SummaryInteractor(private val repository: CardUpgradeValidationRepository,
                        private val presenter: SummaryPresenter,
                        private val inMemoryRepository: CardUpgradeFormState,
                        private val monacoPdfRepository: PdfUrlResolver,
                        private val sessionRepository: SessionStore) {

    /**
     * Fetches the validation result for the stored reference; the !! throws if the form state
     * holds no reference yet. Each result subtype maps to exactly one presenter navigation call,
     * and exhaustive is applied to the when.
     */
    fun navigateByStatus() {
        val result = repository.fetch(inMemoryRepository.reference!!)
        when (result) {
            is CardUpgradeValidationResult.Valid -> presenter.navigateToHome()
            is CardUpgradeValidationResult.Invalid -> presenter.navigateToLogin()
            is CardUpgradeValidationResult.Failure -> presenter.navigateToSuccess()
        }.exhaustive
    }

    /**
     * Moves on only when both flags are true; any other combination goes to the error screen.
     */
    fun navigateByValidation(desactivationValidated: Boolean, documentsTypeValidated: Boolean) {
        when {
            desactivationValidated && documentsTypeValidated -> presenter.navigateToNext()
            else -> presenter.navigateToError()
        }
    }

    /**
     * Calls the presenter in a fixed sequence: debit, option names, package, main summary,
     * contact, then documents. When isEspritLibre is true, labelPackageEL replaces the product
     * label in the main summary. The document list, however, still starts from
     * summary.productLabel.
     */
    fun loadSummary() {
        val summary = inMemoryRepository.summary
        presenter.showDebit(resolveDebitLabel(summary.debitType), summary)
        presenter.showOptionNames(resolveOptionNames(summary.options))
        // Package and insurance labels are null unless isEspritLibre is true, and hasAssurcompte
        // needs both flags. For example, isEspritLibre false with isAssurcompte true yields false.
        presenter.showPackage(
            packageType = labelIfEspritLibre(summary.isEspritLibre, summary.labelPackageEL),
            insuranceContract = labelIfEspritLibre(summary.isEspritLibre, summary.labelInsurance),
            hasAssurcompte = summary.isEspritLibre && summary.isAssurcompte,
            labelPackageEL = summary.labelPackageEL
        )
        presenter.showSummary(
            productLabel = if (summary.isEspritLibre) summary.labelPackageEL else summary.productLabel,
            cardAmount = summary.cardPrice.amount,
            cardPeriod = summary.cardPrice.period,
            options = summary.options,
            summaryScreen = inMemoryRepository.stepSections,
            isEspritLibre = summary.isEspritLibre
        )
        presenter.showContactDetails(summary.address, summary.email, summary.phoneNumber)
        presenter.showPdfDocuments(
            buildSummaryDocuments(summary.productLabel, summary.isEspritLibre, summary.labelPackageEL,
                    summary.labelInsurance, summary.isAssurcompte, summary.domiciliation)
        )
    }

    /**
     * Shows the libelle of the section whose product equals the debit type, or the raw debit type
     * when no section matches.
     */
    private fun resolveDebitLabel(debitType: String): String =
        inMemoryRepository.stepSections.find { it.product == debitType }?.libelle ?: debitType

    /**
     * Keeps the order of the options and maps each name to its section libelle, or to the name
     * itself when unmatched.
     */
    private fun resolveOptionNames(options: List<SaveFormOptionsDetails>): List<String> =
        options.map { inMemoryRepository.stepSections.find { section -> section.product == it.name }?.libelle ?: it.name }

    /**
     * Documents are appended in a fixed order: product section, selected handlers, secondary
     * handler, then, when isEspritLibre is true, the package, insurance and assurCompte sections.
     * Nothing is de-duplicated, and the presenter later re-sorts the list by sortId.
     */
    private fun buildSummaryDocuments(productLabel: String, isEspritLibre: Boolean, labelPackageEL: String,
                                       labelInsurance: String?, assurcompte: Boolean,
                                       domiciliation: String): List<CardUpgradePdf> {
        // toMutableList copies the section's PDFs, so later addAll calls leave the list held in
        // the form state unchanged. With no matching section the list starts empty.
        val documents = inMemoryRepository.stepSections.find { it.product == productLabel }?.pdf?.toMutableList() ?: mutableListOf()
        addSelectedOfferDocuments(documents)
        addPackageDocuments(documents)
        if (isEspritLibre) {
            addEspritLibreDocuments(labelPackageEL, documents)
            addInsuranceDocuments(labelInsurance, documents)
            addAssurCompteDocuments(assurcompte, documents)
        }
        // Monaco domiciliation points the pricing conditions document to its own URL
        return if (domiciliation.equals(MONACO, true)) {
            documents.map { doc ->
                if (doc.name.equals("Conditions et tarifs", true))
                    doc.copy(url = monacoPdfRepository.resolveUrl(sessionRepository.segment))
                else doc
            }
        } else documents
    }

    /**
     * Returns null whenever isEspritLibre is false; otherwise it returns the label unchanged,
     * which may itself be null.
     */
    private fun labelIfEspritLibre(isEspritLibre: Boolean, label: String?): String? =
        if (!isEspritLibre) null else label

    /**
     * Handlers whose id matches no section, or whose section has no pdf list, are skipped by
     * mapNotNull. The remaining lists are flattened in handler order.
     */
    private fun addSelectedOfferDocuments(allDocs: MutableList<CardUpgradePdf>) {
        val handlerDocs = inMemoryRepository.infrastructureHandlers
            .mapNotNull { handler -> inMemoryRepository.stepSections.find { it.product == handler.id }?.pdf }
            .flatten()
        if (handlerDocs.isNotEmpty()) allDocs.addAll(handlerDocs)
    }

    /**
     * Does nothing when no secondary handler is set or when its section has no PDFs.
     */
    private fun addPackageDocuments(allDocs: MutableList<CardUpgradePdf>) {
        inMemoryRepository.secondaryHandler?.let { handler ->
            val handlerDocs = inMemoryRepository.stepSections.find { it.product == handler.id }?.pdf
            if (!handlerDocs.isNullOrEmpty()) allDocs.addAll(handlerDocs)
        }
    }

    private fun addInsuranceDocuments(sectionName: String?, allDocs: MutableList<CardUpgradePdf>) {
        val insuranceDocs = inMemoryRepository.stepSections.find { it.product == sectionName }?.pdf
        if (!insuranceDocs.isNullOrEmpty()) allDocs.addAll(insuranceDocs)
    }

    private fun addEspritLibreDocuments(packageDetail: String, allDocs: MutableList<CardUpgradePdf>) {
        val espritKbisDocs = inMemoryRepository.stepSections.find { it.product == packageDetail }?.pdf
        if (!espritKbisDocs.isNullOrEmpty()) allDocs.addAll(espritKbisDocs)
    }

    /**
     * The assurCompte section is looked up only when the flag is true.
     */
    private fun addAssurCompteDocuments(assurCompte: Boolean, docs: MutableList<CardUpgradePdf>) {
        if (!assurCompte) return
        val assurCompteDocs = inMemoryRepository.stepSections.find { it.product == "assurCompte" }?.pdf
        if (!assurCompteDocs.isNullOrEmpty()) docs.addAll(assurCompteDocs)
    }

    companion object {
        private const val MONACO = "MONACO"
    }
}
