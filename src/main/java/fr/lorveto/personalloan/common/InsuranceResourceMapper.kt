/*
 * Maps an insurance code to the string resource id of its label, so callers can show or track it.
 */
package fr.lorveto.personalloan.common

import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode

class InsuranceResourceMapper {

   fun getInsuranceResourceId(insuranceCode: InsuranceCode?) = when (insuranceCode) {
      // No insurance chosen gives no label.
      null -> null
      InsuranceCode.DIMC -> AppResourceIds.insuranceLabelDimc
      InsuranceCode.DIM -> AppResourceIds.insuranceLabelDim
      InsuranceCode.DI -> AppResourceIds.insuranceLabelDi
      InsuranceCode.SA -> AppResourceIds.insuranceLabelSa
   }
}
