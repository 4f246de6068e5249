/*
 * Delegates to the module's repartitionLabelMapper(resources). If that returns null, it throws
 * NullPointerException, so callers never receive a null mapper.
 */
package net.norvemex.mescomptes.transfer;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.history.detail.infrastructure.RepartitionLabelMapper;

public final class FeeLabelsFactory {
    public static RepartitionLabelMapper provideFeeLabels(TransferDetailModule instance, Resources resources) {
        return Preconditions.checkNotNullFromProvides(instance.repartitionLabelMapper(resources));
    }
}
