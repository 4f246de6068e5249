package net.norvemex.mescomptes.preferencesmarketing;

/**
 * Empty class whose type only selects the builder's marker constructor.
 */
public final class PreferencesMarketingEmptyHolderC {
}
