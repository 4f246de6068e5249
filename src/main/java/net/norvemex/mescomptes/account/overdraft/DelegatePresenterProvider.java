/*
 * Provision method that turns the view holder into the MoreInfoView given to the response handler,
 * via OverdraftMoreInfoFactory.unwrapView, and throws NullPointerException on a null result.
 */
package net.norvemex.mescomptes.account.overdraft;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoView;

public final class DelegatePresenterProvider{

    public static MoreInfoView provideMoreInformationPresenter(
            com.elnovex.executordecorator.ValueHolder<MoreInfoView> decorator ){
        return Preconditions.checkNotNullFromProvides( OverdraftMoreInfoFactory.unwrapView( decorator ) );
    }
}
