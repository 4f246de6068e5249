package net.norvemex.mescomptes.producthub.applink;

// Marker type taken by the builder's extra constructor.
public final class ProductHubApplinkModule {
}
