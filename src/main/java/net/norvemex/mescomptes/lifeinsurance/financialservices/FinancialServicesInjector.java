package net.norvemex.mescomptes.lifeinsurance.financialservices;

/**
 * Life Insurance financial services injector.
 */
public interface FinancialServicesInjector {

    /**
     * Populates the fragment's injected fields; call this before the fragment uses its presenter.
     */
    void inject(LifeInsuranceFinancialServicesFragment fragment);

}
