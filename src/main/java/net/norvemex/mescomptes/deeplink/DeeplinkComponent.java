/*
 * Declares the single entry point that fills a RouterActivity's fields.
 */
package net.norvemex.mescomptes.deeplink;

public interface DeeplinkComponent {

    void inject(RouterActivity target);

}
