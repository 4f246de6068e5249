/*
 * Obtains the email template from the given factory using Android resources; a null template
 * throws a NullPointerException at Dagger's non-null check.
 */
package fr.lorveto.transfer.confirmation.unit;

import android.content.res.Resources;

import fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailTemplate;

public final class SepaResourcesInteractorFactory {
    public static EmailTemplate create(ConfirmationInteractorFactory factory, Resources resources) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createEmailTemplate(resources));
    }
}
