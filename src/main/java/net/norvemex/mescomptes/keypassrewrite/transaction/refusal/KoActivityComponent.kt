package net.norvemex.mescomptes.keypassrewrite.transaction.refusal

import dagger.Component
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.TransactionConfirmationViewModel
import net.norvemex.mescomptes.main.MainComponent

/**
 * Depends on MainComponent for shared bindings; KoActivityModule supplies the bindings specific to
 * this activity.
 */
@ActivityScope
@Component(dependencies = [MainComponent::class], modules = [KoActivityModule::class])
interface KoActivityComponent {
    val validateViewModel: TransactionConfirmationViewModel

    fun inject(activity: KeypassRewriteTransactionKoActivity)
}
