/*
 * Returns the MailView held by a MailPresenter as an injectable dependency, throwing
 * NullPointerException if getView returns null.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailView;

public final class MailInfrastructureFactory {
    public static MailView provide(MailPresenter mailPresenter) {
        return Preconditions.checkNotNullFromProvides(mailPresenter.getView());
    }
}
