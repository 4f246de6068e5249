package com.jalrilor.sdk;

/**
 * One entry of the recognition details sent with a check: the amount first, then one per
 * codeline character.
 */
public final class CharactersDetailHandle {
}
