/*
 * Returns the ContactBuilder that AssistanceDetailModule.createDetailInteractor creates with no
 * arguments; Dagger's check throws if it is null.
 */
package fr.lorveto.assistance;

import fr.lorveto.assistance.detail.interactor.ContactBuilder;

public final class AssistanceDetailInteractorFactory {
    public static ContactBuilder provideAssistanceDetailInteractor(AssistanceDetailModule assistanceDetailModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(assistanceDetailModule.createDetailInteractor());
    }
}
