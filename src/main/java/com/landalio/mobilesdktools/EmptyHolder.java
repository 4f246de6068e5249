package com.landalio.mobilesdktools;

/**
 * Placeholder class without members.
 */
@Deprecated
public class EmptyHolder {}
