/*
 * Empty final class whose type only marks the unused parameter of an EditSubscriptionStep1Injector
 * constructor.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib;

public final class AgpaylibRegistry {
}
