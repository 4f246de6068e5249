/*
 * Empty marker type, taken and ignored by a component constructor.
 */
package net.norvemex.mescomptes.contact.faq.search;

public final class FaqSearchEmpty {}
