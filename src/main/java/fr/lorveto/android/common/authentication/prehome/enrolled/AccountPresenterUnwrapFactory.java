/*
 * Static helper that turns the account-view ValueHolder into the AccountInfoView to inject,
 * through EnrolledModule.unwrapAccountView, and rejects a null result.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView;

public final class AccountPresenterUnwrapFactory {
    public static AccountInfoView provideAccountView(EnrolledModule module, ValueHolder<AccountInfoView> view) {
        return Preconditions.checkNotNullFromProvides(module.unwrapAccountView(view));
    }
}
