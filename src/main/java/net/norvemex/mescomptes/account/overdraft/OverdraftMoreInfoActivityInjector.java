/*
 * Static setters that store the injected view holder and presenter in the activity's decorator and
 * controller fields. The overdraft component calls setMoreInformationService first, then
 * setPresenter.
 */
package net.norvemex.mescomptes.account.overdraft;

import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenter;
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoView;

public final class OverdraftMoreInfoActivityInjector{

    public static void setPresenter( OverdraftMoreInfoActivity instance, com.elnovex.executordecorator.ValueHolder<MoreInfoView> presenter ){
        instance.decorator = presenter;
    }

    public static void setMoreInformationService( OverdraftMoreInfoActivity instance, MoreInfoPresenter presenter ){
        instance.controller = presenter;
    }
}
