/*
 * Dagger module supplying RepartitionLabelMapper as a ResourceRepartitionLabelMapper built on the
 * injected Resources. With no scope annotation, each request gets a new instance.
 */
package net.norvemex.mescomptes.transfer

import android.content.res.Resources
import dagger.Module
import dagger.Provides
import fr.lorveto.transfer.history.detail.infrastructure.RepartitionLabelMapper

@Module
class TransferDetailModule {
    @Provides
    fun repartitionLabelMapper(resources: Resources): RepartitionLabelMapper {
        return ResourceRepartitionLabelMapper(resources)
    }
}
