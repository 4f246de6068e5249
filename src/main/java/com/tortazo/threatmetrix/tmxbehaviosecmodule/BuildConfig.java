package com.tortazo.threatmetrix.tmxbehaviosecmodule;

import com.tortazo.threatmetrix.toootto;
import com.tortazo.threatmetrix.toototo;
import com.tortazo.threatmetrix.tototto;
import com.tortazo.threatmetrix.ttootto;
import com.tortazo.threatmetrix.tttotto;

public final class BuildConfig {
  public static final int BUILD_ID = 8;
  public static final boolean DEBUG = false;
  public static final String THIRDPARTY_CUSTOMER = "";
  public static int xxxx007800780078;
  public static int xx00780078x00780078;
  public static int x007800780078x00780078;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;
  public static final String FULL_VERSION_NAME;
  public static final String VERSION_NAME;
  
  public static int x0078xx007800780078() {
    return 55;
  }
  
  static {
    try {
      x007800780078x00780078 = 1;
      xx00780078x00780078 = 2;
      xxxx007800780078 = 2;
      int seed;
      try {
        seed = tototto.b0062b0062bbb();
      } catch (final Exception exception) {
        throw exception;
      }
      
      int current = xx00780078x00780078;
      if (current * (x007800780078x00780078 + current) % xxxx007800780078 != 0) {
        xx00780078x00780078 = 39;
        x007800780078x00780078 = x0078xx007800780078();
      }

      final char charAt = (char) (seed ^ 0xCE56AC3E);
      final char c;
      final char c2;
      try {
        final String libraryPackageName = toototo.bb00620062b0062b("", charAt, (char) (ttootto.b006200620062bbb() ^ 0xBE8130D2));
        LIBRARY_PACKAGE_NAME = libraryPackageName;
        final String buildType = toototo.bb00620062b0062b("", (char) (tototto.b0062b0062bbb() ^ 0xCE56AC5F), (char) (tttotto.b0062bbbbb() ^ 0x4E3045D1));
        BUILD_TYPE = buildType;
        c = (char) (tototto.b0062b0062bbb() ^ 0xCE56AC1B);
        c2 = (char) (tototto.b0062b0062bbb() ^ 0xCE56AC1F);
      } catch (final Exception exception) {
        throw exception;
      }
      try {
        FULL_VERSION_NAME = toototo.bbbb00620062b("", c, c2, (char) (tototto.b0062b0062bbb() ^ 0xCE56ACDB));
        VERSION_NAME = toototo.bb00620062b0062b("", (char) (ttootto.b006200620062bbb() ^ 0xBE813049), (char) (toootto.bbbb0062bb() ^ 0xFEF91813));
      } catch (final Exception exception) {
        throw exception;
      }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}
