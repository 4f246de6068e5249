/*
 * Provision method for the more-information service. The overdraft component calls it with
 * MainComponent's executor and a new MoreInfoPresenterImpl, and the MoreInfoPresenter it returns
 * becomes the activity's controller.
 */
package net.norvemex.mescomptes.account.overdraft;

import java.util.concurrent.Executor;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenter;
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenterImpl;

public final class ExecutorMoreInformationProvider{

    /**
     * Combines the executor and the presenter through OverdraftMoreInfoFactory. A null result
     * throws NullPointerException.
     */
    public static MoreInfoPresenter provideMoreInformationService( Executor sharedExecutor,
                                                            MoreInfoPresenterImpl moreInfoService ){
        return Preconditions.checkNotNullFromProvides( OverdraftMoreInfoFactory.createPresenter( sharedExecutor, moreInfoService ) );
    }
}
