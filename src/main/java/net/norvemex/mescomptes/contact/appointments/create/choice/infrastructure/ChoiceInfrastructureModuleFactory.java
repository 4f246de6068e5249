/*
 * Provides the ChoiceView held by a ChoiceViewHolder, and throws on a null view instead of passing
 * it on.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChoiceInfrastructureModuleFactory {

    public static ChoiceView provideInstance(ChoiceViewHolder module) {
        final ChoiceView result = module.getView();
        return Preconditions.checkNotNullFromProvides(result);
    }

}
