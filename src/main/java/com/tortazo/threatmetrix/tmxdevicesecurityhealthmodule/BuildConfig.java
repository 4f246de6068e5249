package com.tortazo.threatmetrix.tmxdevicesecurityhealthmodule;

import com.tortazo.threatmetrix.hhhxhhx;
import com.tortazo.threatmetrix.hxhxhhx;
import com.tortazo.threatmetrix.hxxhxhx;
import com.tortazo.threatmetrix.hxxxhhx;

public final class BuildConfig {
  public static final int BUILD_ID = 8;
  public static final boolean DEBUG = false;
  public static final String THIRDPARTY_CUSTOMER = "";
  public static int c0063ccccc = 2;
  public static int mm006D006D006D006D006D = 1;
  public static final String LIBRARY_PACKAGE_NAME = hxxhxhx.h0068h00680068hh("",
      (char) (hxhxhhx.dddd006400640064() ^ 0x19C73D8D), (char) (hhhxhhx.ddd0064d00640064() ^ 0x4C4405EE),
      (char) (hxhxhhx.dddd006400640064() ^ 0x19C73D4A));
  public static final String BUILD_TYPE = hxxhxhx.h00680068h0068hh("",
      (char) (hxxxhhx.d00640064d006400640064() ^ 0xF4F441DE), (char) (hxhxhhx.dddd006400640064() ^ 0x19C73D49));
  public static final String FULL_VERSION_NAME = hxxhxhx.h0068h00680068hh("",
      (char) (hxxxhhx.d00640064d006400640064() ^ 0xF4F441A8), (char) (hhhxhhx.ddd0064d00640064() ^ 0x4C440528),
      (char) (hxhxhhx.dddd006400640064() ^ 0x19C73D4F));
  public static final String JNI_FILENAME = hxxhxhx.h0068h00680068hh("",
      (char) (hxxxhhx.d00640064d006400640064() ^ 0xF4F441BE), (char) (hxhxhhx.dddd006400640064() ^ 0x19C73D75),
      (char) (hxxxhhx.d00640064d006400640064() ^ 0xF4F44139));
  
  public static int m006Dm006D006D006D006D() {
    return 82;
  }
}
