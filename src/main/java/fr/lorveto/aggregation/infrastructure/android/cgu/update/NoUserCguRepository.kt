/*
 * Always answers Empty, so CguUpdateInteractor's Success check fails and no CGU update is shown.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update

import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigProvider
import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigResult

class NoUserCguRepository : CguUserConfigProvider {
    override fun getCguUserConfig(): CguUserConfigResult {
        return CguUserConfigResult.Empty
    }
}
