/*
 * Contract through which VideoExpertComponent fills a VideoExpertActivity's dependencies.
 */
package net.norvemex.mescomptes.webview.videoExpert;

public interface VideoExpertInjector {
    void inject(VideoExpertActivity videoExpertActivity);
}
