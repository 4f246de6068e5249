/*
 * Dependency factory taken from the app's scope manager. createActivityComponent takes the read
 * and write repository factories, a view holder and the module, and returns an injector for
 * CategorisationDataOffersActivity; createUsedDataComponent builds the used categorisation data
 * component from an event handler.
 */
package net.norvemex.mescomptes.profile.categorisationdata

import fr.lorveto.profile.categorisationdata.CategorisationDataViewHolder
import fr.lorveto.profile.categorisationdata.PreferencesMarketingReadRepositoryFactory
import fr.lorveto.profile.categorisationdata.PreferencesMarketingWriteRepositoryFactory

interface CategorisationDataOffersFactory {
    fun createActivityComponent(
        categorisationDataReadRepositoryModule: PreferencesMarketingReadRepositoryFactory,
        categorisationDataWriteRepositoryModule: PreferencesMarketingWriteRepositoryFactory,
        categorisationDataViewModule: CategorisationDataViewHolder,
        greenCategorisationDataModule: CategorisationDataModule2,
    ): CategorisationDataOffersInjector
    fun createUsedDataComponent(usedCategorisationDataModule: CategorisationDataEventHandler): UsedCategorisationDataComponent
}
