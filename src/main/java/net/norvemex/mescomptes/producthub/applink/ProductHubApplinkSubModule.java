package net.norvemex.mescomptes.producthub.applink;

// Marker type taken by the component's extra constructor.
public final class ProductHubApplinkSubModule {
}
