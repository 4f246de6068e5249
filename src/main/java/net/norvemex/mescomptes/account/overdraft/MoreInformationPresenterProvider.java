/*
 * Dagger factory for the more-information view holder: get reads the main-thread executor from its
 * provider and passes it to OverdraftMoreInfoFactory.createViewDecorator, throwing
 * NullPointerException on a null result.
 */
package net.norvemex.mescomptes.account.overdraft;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class MoreInformationPresenterProvider implements Factory<com.elnovex.executordecorator.ValueHolder<MoreInfoView>>{

    /**
     * Read on each get; the overdraft component wraps this factory in DoubleCheck, so there get
     * runs only once per component.
     */
    public final Provider<MainThreadExecutor> sharedProvider;

    public MoreInformationPresenterProvider( Provider<MainThreadExecutor> sharedProvider ){
        this.sharedProvider = sharedProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<MoreInfoView> get(){
        return provideDecoratedPresenter( sharedProvider.get() );
    }

    /**
     * The overdraft component builds the factory this way; it does the same as the constructor.
     */
    public static MoreInformationPresenterProvider create( Provider<MainThreadExecutor> sharedProvider ){
        return new MoreInformationPresenterProvider( sharedProvider );
    }

    public static com.elnovex.executordecorator.ValueHolder<MoreInfoView> provideDecoratedPresenter( MainThreadExecutor mainThreadExecutor ){
        return Preconditions.checkNotNullFromProvides(
                OverdraftMoreInfoFactory.createViewDecorator( mainThreadExecutor ) );
    }
}
