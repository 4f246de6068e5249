/*
 * Always answers Empty without any source, which fails CguUpdateInteractor's Success check and so
 * suppresses the update prompt.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update

import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionResult

class NoCguUpdateRepository : LastBnpCguVersionProvider {
    override fun getLastBnpCguVersion(): LastBnpCguVersionResult {
        return LastBnpCguVersionResult.Empty
    }

}
