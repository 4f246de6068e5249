/*
 * Takes the verification view out of the executor-backed holder through the module's unwrapView,
 * and rejects a null result with a NullPointerException.
 */
package fr.lorveto.android.common.checkscan.scan.verification;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationViewFactory {

    public static CheckScanPhotoVerificationView provideView(CheckScanPhotoVerificationModule instance, ValueHolder<CheckScanPhotoVerificationView> executor) {
        return Preconditions.checkNotNullFromProvides(instance.unwrapView(executor));
    }
}
