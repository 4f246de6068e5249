package net.norvemex.mescomptes.producthub.newhub;

// Marker type taken by the component's extra constructor.
public final class NewHubBindingModule {
}
