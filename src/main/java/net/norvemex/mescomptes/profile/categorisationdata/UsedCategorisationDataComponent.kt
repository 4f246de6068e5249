/*
 * Declares a single hook that binds a UsedCategorisationDataActivity to this component.
 */
package net.norvemex.mescomptes.profile.categorisationdata

import net.norvemex.mescomptes.profile.pfmAutoCateg.UsedCategorisationDataActivity

interface UsedCategorisationDataComponent {
    fun bindActivity(activity: UsedCategorisationDataActivity)
}
