package net.norvemex.mescomptes.emergency.soscard.countryselector;

/** Tag type for the builder's extra constructor. */
public final class CountrySelectorMarker {
}
