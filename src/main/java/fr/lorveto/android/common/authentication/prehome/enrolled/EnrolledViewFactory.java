/*
 * Static helper that unwraps the EnrolledView holder through EnrolledModule.unwrapEnrolledView and
 * rejects a null result.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;

public final class EnrolledViewFactory {
    public static EnrolledView provideView(EnrolledModule module, ValueHolder<EnrolledView> view) {
        return Preconditions.checkNotNullFromProvides(module.unwrapEnrolledView(view));
    }
}
