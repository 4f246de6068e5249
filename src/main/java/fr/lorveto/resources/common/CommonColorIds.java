package fr.lorveto.resources.common;

/**
 * Resource ids are compile-time constants; changing resources regenerates them, so keep them in
 * sync with the build.
 */
public final class CommonColorIds {
  public static final int firstResourceId = 2131099734;

  public static final int secondResourceId = 2131099805;

  public static final int thirdResourceId = 2131101548;
}
