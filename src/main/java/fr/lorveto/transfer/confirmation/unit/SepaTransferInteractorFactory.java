/*
 * Assembles the email-sending interactor from the destination, send and sender repositories plus a
 * contact interactor and the session store, handing construction to createSepaInteractor on the
 * factory.
 */
package fr.lorveto.transfer.confirmation.unit;

import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.SendEmailInteractor;
import fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestRepository;
import fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailRepository;
import fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailSender;

public final class SepaTransferInteractorFactory {
    /**
     * The three repository arguments match the outputs of the Sepa dest, send and sender
     * factories. A null interactor fails the non-null check.
     */
    public static SendEmailInteractor create(ConfirmationInteractorFactory factory, TransferEmailDestRepository transferEmailDestRepository, TransferSendEmailSender transferSendEmailSender, SenderEmailRepository senderEmailRepository, ContactInteractor contactInteractor, SessionStore sessionStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createSepaInteractor(transferEmailDestRepository, transferSendEmailSender, senderEmailRepository, contactInteractor, sessionStore));
    }
}
