/*
 * Static bridge that, through the module, turns the view-decorator holder into the view the
 * presenter talks to, and throws on a null result.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView;

public final class PresenterFactory {

    public static MovementDetailSupportView proxyProvideMovementDetailSupportView(SupportModule supportModule,
            com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView> presenterDecorator) {
        return Preconditions.checkNotNullFromProvides(supportModule.provideMovementDetailSupportView(presenterDecorator));
    }
}
