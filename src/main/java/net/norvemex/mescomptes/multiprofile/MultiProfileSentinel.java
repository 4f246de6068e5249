package net.norvemex.mescomptes.multiprofile;

/** Marker type for the generated builder's overloaded constructor. */
public final class MultiProfileSentinel {
}
