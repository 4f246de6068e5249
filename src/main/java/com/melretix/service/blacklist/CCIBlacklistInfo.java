package com.melretix.service.blacklist;

/**
 * A market data screen or widget the blacklist can hide: its key in the blacklist, and whether the
 * user may see it (widget factories keep only the widgets that answer true).
 */
public interface CCIBlacklistInfo {
    boolean hasUserRights();

    String getBlacklistKey();
}
