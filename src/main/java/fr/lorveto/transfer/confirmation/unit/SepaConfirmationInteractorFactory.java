/*
 * Produces the SEPA confirmation config builder by forwarding Android resources, the email
 * template, save details, form data, the init repository, the account list provider and the
 * session store, in that order, to createConfirmationInteractor.
 */
package fr.lorveto.transfer.confirmation.unit;

import android.content.res.Resources;

import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.configuration.common.TransferFormData;
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider;
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails;
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.ConfirmationConfigBuilder;
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailTemplate;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository;

public final class SepaConfirmationInteractorFactory {
    /**
     * The method keeps no state: each call asks the factory again, and a null builder is rejected
     * by Dagger's check with a NullPointerException.
     */
    public static ConfirmationConfigBuilder create(ConfirmationInteractorFactory factory, Resources resources, EmailTemplate emailTemplate, TransferSaveDetails transferSaveDetails, TransferFormData transferFormData, TransferInitRepository transferInitRepository, AccountListProvider accountListProvider, SessionStore sessionStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createConfirmationInteractor(resources, emailTemplate, transferSaveDetails, transferFormData, transferInitRepository, accountListProvider, sessionStore));
    }
}
