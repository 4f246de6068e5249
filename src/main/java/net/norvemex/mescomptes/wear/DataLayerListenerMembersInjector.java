/*
 * Injects the dependencies of the watch listener service; the data-layer component implements it.
 */
package net.norvemex.mescomptes.wear;

public interface DataLayerListenerMembersInjector
{
	void injectMembers(DataLayerListenerServicePhone target);

}
