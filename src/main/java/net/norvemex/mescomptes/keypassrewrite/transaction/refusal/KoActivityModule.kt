package net.norvemex.mescomptes.keypassrewrite.transaction.refusal

import android.content.res.Resources
import dagger.Module
import dagger.Provides
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionErrorTransformer
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.TransactionConfirmationViewModel
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.versioning.ApplicationName

/**
 * The refusal screen's view model: its title and message come from the app's strings, by the application's name.
 */
@Module
class KoActivityModule {
    @Provides
    fun provideValidateViewModel(resources: Resources, applicationName: ApplicationName): TransactionConfirmationViewModel =
        TransactionConfirmationViewModel(TransactionErrorTransformer(ResourceStringProvider(resources), applicationName))
}
