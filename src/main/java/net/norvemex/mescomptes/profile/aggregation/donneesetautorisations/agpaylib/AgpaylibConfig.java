/*
 * Empty final class whose type only marks the unused parameter of an EditKnowMoreComponentBuilder
 * constructor.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib;

public final class AgpaylibConfig {
}
