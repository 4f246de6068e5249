package net.norvemex.mescomptes.lifeinsurance.financialservices;

/**
 * Marker type for the component implementation's constructor.
 */
public final class FinancialServicesSupport {
}
