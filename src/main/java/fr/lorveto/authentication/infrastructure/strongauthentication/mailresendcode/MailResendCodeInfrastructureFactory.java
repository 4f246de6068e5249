/*
 * Supplies the MailResendCodeView that a MailResendCodeViewHolder returns from getView, throwing
 * NullPointerException rather than passing a null view on to injection sites.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeView;

public final class MailResendCodeInfrastructureFactory {
    public static MailResendCodeView provide(MailResendCodeViewHolder mailResendCodeViewHolder) {
        return Preconditions.checkNotNullFromProvides(mailResendCodeViewHolder.getView());
    }
}
