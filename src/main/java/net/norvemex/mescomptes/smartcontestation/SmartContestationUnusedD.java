package net.norvemex.mescomptes.smartcontestation;

/**
 * Declares an empty final class without any fields or methods.
 */
public final class SmartContestationUnusedD {
}
