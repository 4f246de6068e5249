package net.norvemex.mescomptes.producthub.subhub;

/**
 * Empty marker type used only to tell constructors apart.
 */
public final class ProductSubHubSyntheticMarker {
}
