package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.a;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the enrolled decorator as a plain EnrolledView.
 */
public final class EnrolledViewFactory implements Factory<EnrolledView> {
    public static EnrolledView provideView(EnrolledModule module, a<EnrolledView> view) {
        // Null from the module is rejected.
        return Preconditions.e(module.unwrapEnrolledView(view));
    }
}
