/*
 * Builds an AnalyticsTracker from caller-supplied collaborators plus a fixed string literal.
 */
package net.norvemex.mescomptes.personalloan

import android.content.res.Resources
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.common.InsuranceResourceMapper
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.shared.android.analytics.AnalyticsTracker2

class PersonalLoanCommonProvider {
   fun provideCommon(
           analyticsWrapper: AnalyticsTracker2,
           inMemoryRepository: LoanState,
           resources: Resources,
           transformer: InsuranceResourceMapper): AnalyticsTracker {
      // A new tracker is built on each call; the constructor gets inMemoryRepository before
      // analyticsWrapper, the reverse of the parameter order, and callers cannot change the label.
      return AnalyticsTracker(inMemoryRepository, analyticsWrapper, "Offres et simulateurs", resources, transformer)
   }
}
