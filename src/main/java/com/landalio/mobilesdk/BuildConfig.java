package com.landalio.mobilesdk;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.Xoroshiro128;
import com.landalio.XorShiftRandom;

public final class BuildConfig {
   public static final int BUILD_ID = 8;
   public static final boolean BUILT_AS_MODULE = true;
   public static final boolean DEBUG = false;
   public static final String THIRDPARTY_CUSTOMER = "";
   // Counters for opaque checks; they never change the decoded values.
   public static int predicateModulus = 2;
   public static int predicateIncrement = 1;
   public static final String LIBRARY_PACKAGE_NAME;
   public static final String BUILD_TYPE;
   public static int predicateValue;
   public static int predicateRemainder;
   public static final String FULL_VERSION_NAME;
   public static final String VERSION_NAME;

   static {
      try {
         BuildConfig.predicateValue = 14;
         Exception e;
         try {
            LIBRARY_PACKAGE_NAME = StringDecoder.decode("",
                  (char) (XorShiftRandom.nextInt() ^ 0x66623175), (char) (SeedRng.nextInt() ^ 0x893e6def));
            BUILD_TYPE = StringDecoder.decode("", (char) (SeedRng.nextInt() ^ 0x893e6de4), (char) (XorShiftRandom.nextInt() ^ 0x6662313b),
                  (char) (Xoroshiro128.nextInt() ^ 0x41e6be23));
         } catch (Exception e1) {
            e = e1;
            throw e;
         }
         char firstChar;
         char secondChar;
         int key;
         Exception e1;
         try {
            firstChar = (char) (ClassicKeys.nextInt() ^ 0xcd889c1d);
            secondChar = (char) (Xoroshiro128.nextInt() ^ 0x41e6bea1);
            key = SeedRng.nextInt();
         } catch (Exception e2) {
            e1 = e2;
            throw e1;
         }
         int value = BuildConfig.predicateValue;
         if ((predicateIncrement + value) * value % predicateModulus
               != predicateRemainder) {
            BuildConfig.predicateValue = fallbackValue();
            predicateRemainder = fallbackValue();
         }
         char thirdChar = (char) (key ^ 0x893e6dec);
         char fourthChar;
         char fifthChar;
         try {
            FULL_VERSION_NAME = StringDecoder.decode("", firstChar, secondChar, thirdChar);
            fourthChar = (char) (ClassicKeys.nextInt() ^ 0xcd889c46);
            fifthChar = (char) (XorShiftRandom.nextInt() ^ 0x666231b5);
         } catch (Exception e2) {
            e = e2;
            throw e;
         }
         assign: {
            try {
               VERSION_NAME = StringDecoder.decode("", fourthChar, fifthChar);
               break assign;
            } catch (Exception e2) {
               e1 = e2;
            }
            throw e1;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static int fallbackValue() {
      return 77;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
