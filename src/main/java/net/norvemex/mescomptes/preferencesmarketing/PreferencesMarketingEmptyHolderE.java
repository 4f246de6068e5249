package net.norvemex.mescomptes.preferencesmarketing;

/**
 * Empty class whose type only selects the component's marker constructor.
 */
public final class PreferencesMarketingEmptyHolderE {
}
