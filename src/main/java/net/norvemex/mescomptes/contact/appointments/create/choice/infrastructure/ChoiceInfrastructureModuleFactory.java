package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChoiceInfrastructureModuleFactory implements Factory<ChoiceView> {

    /**
     * Delegates to the module's provideView; a null view fails at injection time.
     */
    public static ChoiceView provideInstance(ChoiceInfrastructureModule module) {
        final ChoiceView result = module.provideView();
        return Preconditions.checkNotNullFromProvides(result);
    }

}
