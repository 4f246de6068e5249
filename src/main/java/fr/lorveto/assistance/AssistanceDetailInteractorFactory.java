package fr.lorveto.assistance;

import fr.lorveto.assistance.detail.interactor.ContactBuilder;

/**
 * Supplies the contact builder made by the detail module.
 */
public final class AssistanceDetailInteractorFactory implements dagger.internal.b<ContactBuilder> {
    public static ContactBuilder provideAssistanceDetailInteractor(AssistanceDetailModule assistanceDetailModule) {
        // The module method takes no arguments.
        return dagger.internal.c.e(assistanceDetailModule.createDetailInteractor());
    }
}
