package net.norvemex.mescomptes.tipsection.home;

/**
 * What TipHomeComponent builds: the tip section fragment's injector.
 */
public interface TipSectionBindable {
    void inject(TipSectionFragment fragment);
}
