/*
 * Empty type whose only use is an ignored builder constructor argument.
 */
package net.norvemex.mescomptes.contact.faq.search;

public final class FaqSearchHolder {}
