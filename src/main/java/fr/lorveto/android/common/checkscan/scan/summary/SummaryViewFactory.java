/*
 * Gets the summary view out of the executor-backed holder through the module's unwrapView, and
 * rejects a null result with a NullPointerException.
 */
package fr.lorveto.android.common.checkscan.scan.summary;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryViewFactory {

    public static CheckScanPhotoSummaryView provideView(CheckScanPhotoSummaryModule instance, ValueHolder<CheckScanPhotoSummaryView> executor) {
        return Preconditions.checkNotNullFromProvides(instance.unwrapView(executor));
    }
}
