package fr.lorveto.personalloan.common.infrastructure

import fr.lorveto.personalloan.catalog.domain.PersonalLoan
import fr.lorveto.personalloan.nonpoka.profile.domain.PersonalLoanNonPokaUserInfo
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaParameters
import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal
import java.math.BigDecimal

/**
 * Data holder class to store in memory all relevant data throughout user application
 */
open class LoanState {

   /**
    * Selected product information.
    */
   lateinit var currentPersonalLoanName: String
   /**
    * The lateinit fields throw when read before assignment; check with isInitialized where a value
    * may be absent.
    */
   lateinit var currentPersonalLoanType: String
   var projectAmount: BigDecimal? = null
   var projectDuration: Int? = null
   var insuranceName: String? = null
   var insuranceCode: InsuranceCode? = null
   var isEligible: Boolean = false
   var isApproved: Boolean = false
   var selectedSimulationId: String? = null
   var candidateDuration: Int? = null
   var selectedIndex: Int = 0
   var selectedOffer: String? = null

   // List of personal loans, retrieved from catalog
   lateinit var personalLoans: List<PersonalLoan>

   // Id of loan purpose selected by customer
   lateinit var loanId: String

   lateinit var processType: String

   lateinit var personalLoanFinalProposalEntity: PersonalLoanProposal.PersonalLoanFinalProposalEntity

   /**
    * Chosen simulation by customer should not be updated.
    */
   lateinit var selectedSimulation: PersonalLoanSimulation

   // Current simulation process id
   lateinit var processId: String

   // All simulations loaded so far
   lateinit var simulations: List<PersonalLoanSimulation>

   /**
    * Current candidate simulations.
    */
   lateinit var candidateSimulations: List<PersonalLoanSimulation>
   lateinit var candidateAmount: BigDecimal
   lateinit var candidateSimulation: PersonalLoanSimulation

   /**
    * Non-Poka specific fields.
    */
   lateinit var borrowersQualityCode: String
   lateinit var relationCode: String
   lateinit var parameters: PersonalLoanNonPokaParameters
   lateinit var userInfo: PersonalLoanNonPokaUserInfo
   var isInsuranceOptedIn: Boolean = false
   /**
    * Cleared once the non-poka insurance step has loaded a final proposal.
    */
   var isTopPoka: Boolean = false
   /**
    * Typed as read-only lists and never reassigned, so they stay empty unless cast and mutated
    * elsewhere.
    */
   val amountHistory: List<BigDecimal> = ArrayList()
   val amountOptions: List<BigDecimal> = ArrayList()

   /**
    * The non-poka charges and incomes steps' field values, in their fields' order (null: not entered yet).
    */
   val chargesFields: MutableList<BigDecimal?> = ArrayList()
   val incomesFields: MutableList<BigDecimal?> = ArrayList()

   /**
    * Amount of the selected simulation, or the project amount when none is selected.
    */
   fun getSelectedProjectAmount() =
      if (::selectedSimulation.isInitialized) selectedSimulation.projectAmount else projectAmount!!

   /**
    * Duration of the selected simulation, or the project duration when none is selected.
    */
   fun getSelectedDuration() =
      if (::selectedSimulation.isInitialized) selectedSimulation.projectDuration else projectDuration!!

   /**
    * The catalog counts as loaded once personalLoans has been assigned, even if the list is empty.
    */
   fun hasPersonalLoans() = ::personalLoans.isInitialized

   /**
    * Throws NoSuchElementException when no purpose matches loanId, and also throws if loanId is
    * unset.
    */
   fun findSelectedPersonalLoan() = personalLoans.flatMap { it.purposes }.first { it.id == loanId }

   /**
    * Uses the catalog name when loaded, otherwise currentPersonalLoanName, which must then be set.
    */
   fun getLoanDisplayName() = if (hasPersonalLoans()) findSelectedPersonalLoan().name else currentPersonalLoanName

}
