/*
 * Empty marker type; the component's builder and implementation accept it as an extra constructor
 * argument and ignore it.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance;

public final class EmptyHubSavingsLifeInsuranceModule {

}
