/*
 * Static setters that write the presenter and the view holder straight into the financial services
 * fragment's public fields. FinancialServicesComponentImpl calls them after the shared superclass
 * injections.
 */
package net.norvemex.mescomptes.lifeinsurance.financialservices;

import fr.lorveto.android.common.lifeinsurance.financialservices.FinancialServicesPresenter;
import fr.lorveto.android.common.lifeinsurance.financialservices.FinancialServicesView;

public final class FragmentInjector {

    public static void injectPresenter(
        LifeInsuranceFinancialServicesFragment instance, FinancialServicesPresenter presenter
    ) {
        instance.presenter = presenter;
    }

    /**
     * The view holder is stored in the field named presenterProvider.
     */
    public static void injectViewDecorator(
        LifeInsuranceFinancialServicesFragment instance,
        com.elnovex.executordecorator.ValueHolder<FinancialServicesView> viewDecorator
    ) {
        instance.presenterProvider = viewDecorator;
    }
}
