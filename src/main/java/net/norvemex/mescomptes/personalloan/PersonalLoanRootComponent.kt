/*
 * Combines PersonalLoanFeatureComponent and NonPokaComponent into one type and adds a
 * universal-link getter and a catalog factory, so a single implementer must provide all
 * twenty-eight methods.
 */
package net.norvemex.mescomptes.personalloan

import fr.lorveto.personalloan.catalog.CatalogScreen
import fr.lorveto.personalloan.eligibility.EligibilityViewHolder
import net.norvemex.mescomptes.personalloan.catalog.ActivityBinder
import net.norvemex.mescomptes.personalloan.universallink.ActivityInjector

interface PersonalLoanRootComponent : PersonalLoanFeatureComponent, NonPokaComponent {
   fun getUniversalLinkModule(): ActivityInjector
   fun createCatalogModule(catalog: CatalogScreen, eligibilityCheck: EligibilityViewHolder): ActivityBinder

}
