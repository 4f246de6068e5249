/*
 * Formats loan values for display using app resources and a decimal comma.
 */
package fr.lorveto.personalloan.common.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import java.math.BigDecimal
import java.math.RoundingMode

class ResourceFormatter(private val resources: Resources) {

   fun formatDuration(duration: Int): String = resources.getString(AppResourceIds.durationFormat, duration.toString())

   /**
    * compareTo ignores scale, so 0.00 also counts as zero.
    */
   fun isZeroFee(administrativeFees: BigDecimal): Boolean = administrativeFees.compareTo(BigDecimal.ZERO) == 0

   /**
    * CEILING rounds up toward positive infinity, e.g. 3.141 becomes 3.15 and is shown as "3,15 %".
    */
   fun formatRate(value: BigDecimal): String =
      "${value.setScale(2, RoundingMode.CEILING).toString().replace(".", ",")} %"

   companion object
}
