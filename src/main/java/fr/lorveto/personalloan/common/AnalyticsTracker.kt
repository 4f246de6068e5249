/*
 * Sends screen-view and button-click analytics events through AnalyticsTracker2, reading project
 * details from the shared in-memory LoanState at the moment of each call. Screen methods add
 * parameters, then call newContent, withScreen and send; running inside LoanState lets them use
 * its getters and fields directly. Amount and duration come from the selected simulation once it
 * is initialized, else from projectAmount and projectDuration, which must then be non-null. The
 * project name needs either the catalog loaded with a matching loanId or currentPersonalLoanName
 * set, otherwise LoanState throws.
 */
package fr.lorveto.personalloan.common

import android.content.res.Resources
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.shared.android.analytics.AnalyticsTracker2

/**
 * contentType is the content passed to newContent when a caller gives no type; resources turns the
 * label ids from transformer into text.
 */
class AnalyticsTracker(
   private val inMemoryRepository: LoanState,
   private val analyticsWrapper: AnalyticsTracker2,
   private val contentType: String,
   private val resources: Resources,
   private val transformer: InsuranceResourceMapper
) {

   /**
    * processType is a lateinit field of LoanState, so it must be set before this screen is
    * tracked.
    */
   fun trackNonPokaScreen(type: String = contentType, screen: String) = inMemoryRepository.run {
      analyticsWrapper.addParam("type.projet", getLoanDisplayName())
         .addParam("poka.projet", "non poka")
         .addParam("ideligibilite.typeparcours", processType)
         .newContent(type)
         .withScreen(screen)
         .send()
   }

   /**
    * Only the project name is attached; the other click methods pass their own context instead.
    */
   fun trackButtonClick(button: String) = inMemoryRepository.run {
      analyticsWrapper.trackButton(button, mapOf("type.projet" to getLoanDisplayName()))
   }

   fun trackButtonWithContext(button: String, contextData: Map<String, String>) = inMemoryRepository.run {
      analyticsWrapper.trackButton(button, contextData)
   }

   /**
    * Tags the click with the form step name rather than the project name.
    */
   fun trackFormStep(button: String, stepName: String) = inMemoryRepository.run {
      analyticsWrapper.trackButton(button, mapOf("Form.nom" to stepName))
   }

   fun trackNonPokaButton(button: String) {
      analyticsWrapper.trackButton(button, mapOf("poka.projet" to "non poka"))
   }

   fun trackPokaButton(button: String) {
      analyticsWrapper.trackButton(button, mapOf("poka.projet" to "poka"))
   }

   fun trackPokaScreen(type: String = contentType, screen: String) = inMemoryRepository.run {
      analyticsWrapper.addParam("type.projet", getLoanDisplayName())
         .addParam("poka.projet", "poka")
         .addParam("ideligibilite.typeparcours", processType)
         .newContent(type)
         .withScreen(screen)
         .send()
   }

   fun trackProjectScreen(type: String, screen: String) = inMemoryRepository.run {
      analyticsWrapper.addParam("type.projet", getLoanDisplayName())
         .addParam("montant.projet", getSelectedProjectAmount().toString())
         .addParam("duree.projet", getSelectedDuration().toString())
      // Skipped when insuranceCode is null, since the mapper then returns null.
      transformer.getInsuranceResourceId(insuranceCode)?.let {
         analyticsWrapper.addParam("assurances.types", resources.getString(it))
      }
      // The chain is split for the optional label, so newContent is called on analyticsWrapper
      // itself.
      analyticsWrapper.newContent(type).withScreen(screen).send()
   }

   /**
    * Reads loanEligibilityIndicator from selectedSimulation directly, so a simulation must already
    * be selected; amount and duration therefore also come from it.
    */
   fun trackPokaEligibilityScreen(screen: String) {
      inMemoryRepository.run {
         analyticsWrapper.addParam("type.projet", getLoanDisplayName())
            .addParam("poka.projet", "poka")
            .addParam("montant.projet", getSelectedProjectAmount().toString())
            .addParam("duree.projet", getSelectedDuration().toString())
            .addParam(
               "indicateur.eligibilite",
               selectedSimulation.loanEligibilityIndicator
            )
            .newContent(contentType)
            .withScreen(screen)
            .send()
      }
   }

   /**
    * Same event as trackPokaEligibilityScreen but flagged non poka; it equally needs
    * selectedSimulation initialized.
    */
   fun trackNonPokaEligibilityScreen(screen: String) {
      inMemoryRepository.run {
         analyticsWrapper.addParam("type.projet", getLoanDisplayName())
            .addParam("poka.projet", "non poka")
         .addParam("montant.projet", getSelectedProjectAmount().toString())
         .addParam("duree.projet", getSelectedDuration().toString())
         .addParam("indicateur.eligibilite", selectedSimulation.loanEligibilityIndicator)
         .newContent(contentType)
         .withScreen(screen)
         .send()
      }
   }

   fun trackProjectTypeScreen(type: String = contentType, screen: String) = inMemoryRepository.run {
      analyticsWrapper.addParam("type.projet", getLoanDisplayName())
         .newContent(type)
         .withScreen(screen)
         .send()
   }

   /**
    * Like trackProjectTypeScreen with the poka flag added.
    */
   fun trackPokaProjectTypeScreen(type: String = contentType, screen: String) = inMemoryRepository.run {
      analyticsWrapper.addParam("type.projet", getLoanDisplayName())
         .addParam("poka.projet", "poka")
         .newContent(type)
         .withScreen(screen)
         .send()
   }

   /**
    * Same parameters as trackProjectScreen but always sent with the default contentType.
    */
   fun trackInsuranceScreen(screen: String) = inMemoryRepository.run {
      analyticsWrapper.addParam("type.projet", getLoanDisplayName())
         .addParam("montant.projet", getSelectedProjectAmount().toString())
         .addParam("duree.projet", getSelectedDuration().toString())
      transformer.getInsuranceResourceId(insuranceCode)?.let {
         analyticsWrapper.addParam("assurances.types", resources.getString(it))
      }
      analyticsWrapper.newContent(contentType).withScreen(screen).send()
   }

   companion object
}
