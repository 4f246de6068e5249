/*
 * Builds the detail screen's presenter and returns it typed as EPrivateContactPresenter, so
 * callers see only that interface. The view is fixed when the factory is made, and every other
 * dependency arrives with each call.
 */
package net.norvemex.mescomptes.contact.eprivate.detail

import android.content.Context
import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.contact.eprivate.EPrivateContactPresenter
import fr.lorveto.shared.android.util.ResourceLoader
import fr.lorveto.shared.android.util.ResponseConverter

class EPrivateContactDetailInteractorFactory(private val view: EPrivateContactDetailView) {

    /**
     * Each call builds a new EPrivateContactDetailPresenter. The presenter takes featureFlipper
     * before converter, the reverse of this method's parameter order.
     */
    fun createInteractor(context: Context,
                         converter: ResponseConverter,
                         featureFlipper: fr.lorveto.shared.featureflipper.FeatureFlipper,
                         resources: Resources,
                         resourceCompatLoader: ResourceLoader,
                         errorPresenter: ErrorProvider
    ): EPrivateContactPresenter =
            EPrivateContactDetailPresenter(
                    view,
                    context,
                    featureFlipper,
                    converter,
                    resources,
                    resourceCompatLoader,
                    errorPresenter
            )
}
