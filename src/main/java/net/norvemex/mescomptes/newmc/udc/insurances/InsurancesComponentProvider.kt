/*
 * Declares the single method that hands out the insurances view model.
 */
package net.norvemex.mescomptes.newmc.udc.insurances

import fr.lorveto.udc.insurances.infrastructure.UdcInsurancesViewModel

public interface InsurancesComponentProvider {
    public fun provideInsurance(): UdcInsurancesViewModel
}
