package fr.lorveto.demat.subscription.modifyfamily;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyController;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyControllerImpl;

import java.util.concurrent.Executor;

public final class ModifyFamilyFactory {

    /**
     * Builds the controller through ModifyFamilyComponents; Preconditions.checkNotNullFromProvides wraps the result
     * before it is returned, so callers get the wrapper rather than the plain controller.
     */
    public static ModifyFamilyController create(Executor executor, ModifyFamilyControllerImpl controller) {
        return Preconditions.checkNotNullFromProvides(ModifyFamilyComponents.createController(executor, controller));
    }
}
