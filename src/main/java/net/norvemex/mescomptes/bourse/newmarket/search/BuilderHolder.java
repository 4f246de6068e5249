package net.norvemex.mescomptes.bourse.newmarket.search;

/**
 * Empty marker type; only its use as the builder's access-constructor parameter type matters.
 */
public final class BuilderHolder {
}
