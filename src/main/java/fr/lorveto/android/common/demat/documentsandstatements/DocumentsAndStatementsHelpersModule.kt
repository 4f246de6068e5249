/*
 * Dagger module that provides a ProductLabelFormatter built from Android Resources, and a new
 * DematSearchCriteria for each injection, since neither provider is scoped.
 */
package fr.lorveto.android.common.demat.documentsandstatements

import android.content.res.Resources
import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.demat.search.ProductLabelFormatter
import fr.lorveto.core.interactors.demat.DematSearchCriteria

@Module
class DocumentsAndStatementsHelpersModule {

    @Provides
    fun provideIconHelper(resources: Resources): ProductLabelFormatter {
        return ProductLabelFormatter(resources)
    }

    @Provides
    fun provideDematInteractor(): DematSearchCriteria {
        return DematSearchCriteria()
    }

}
