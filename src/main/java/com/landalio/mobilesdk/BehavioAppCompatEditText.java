/*
 * Extends the abstract AppCompat editable text base and overrides five callbacks. Each override
 * first runs a parity test on the class's shared static counters, then passes its argument and
 * result straight to the superclass. getDTag, getFieldType and the static initializer each build a
 * string by turning generator outputs into characters and passing them to StringDecoder.decode.
 * The test (value + 1) * value % 2 multiplies two consecutive ints, so the product is even and the
 * test yields 0 while predicateModulus stays 2 and predicateIncrement stays 1, which matches
 * predicateRemainder's initial 0.
 */
package com.landalio.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.Xoroshiro128;
import com.landalio.XorShiftRandom;

@Deprecated
public class BehavioAppCompatEditText extends BehavioAbstractAppCompatEditText {
   // Counters for opaque checks; they never change what the methods return.
   public static int predicateModulus = 2;
   public static int predicateIncrement;
   public static int predicateValue;
   public static int predicateRemainder;
   public static final String DECODED_CONSTANT;

   static {
      BehavioAppCompatEditText.predicateValue = 63;
      predicateIncrement = 1;
      // Each char keeps the low 16 bits of a nextInt result XORed with a constant. Arguments are
      // evaluated left to right, so moving a nextInt call can change which value feeds each
      // character.
      String s = StringDecoder.decode("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be33), (char) (XorShiftRandom.nextInt() ^ 0x666231b6));
      int value = BehavioAppCompatEditText.predicateValue;
      // With value 63 the test is 64 * 63 = 4032, and 4032 % 2 is 0, which equals
      // predicateRemainder's default, so the branch is skipped.
      if ((predicateIncrement + value) * value % predicateModulus
            != predicateRemainder) {
         BehavioAppCompatEditText.predicateValue = 4;
         predicateRemainder = 21;
      }
      DECODED_CONSTANT = s;
   }

   public BehavioAppCompatEditText(Context context) {
      super(context);
   }

   public BehavioAppCompatEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public BehavioAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public static int fallbackValue() {
      return 68;
   }

   @Override
   public final String getDTag() {
      String s = StringDecoder.decode("", (char) (SeedRng.nextInt() ^ 0x893e6df4),
            (char) (ClassicKeys.nextInt() ^ 0xcd889cfb), (char) (SeedRng.nextInt() ^ 0x893e6dee));
      // fallbackValue() is 68, so this is 69 * 68 = 4692, which is even, and the decoded string is
      // returned as built.
      if ((fallbackValue() + predicateIncrement) * fallbackValue() % predicateModulus
            != predicateRemainder) {
         predicateRemainder = 82;
      }
      return s;
   }

   @Override
   public String getFieldType() {
      char firstChar;
      int key;
      try {
         firstChar = (char) (ClassicKeys.nextInt() ^ 0xcd889cf1);
         key = ClassicKeys.nextInt();
      } catch (Exception e) {
         throw e;
      }
      // This check sits between two ClassicKeys reads but uses none of their values, so the
      // decoded chars depend only on the order of the nextInt calls.
      int value = BehavioAppCompatEditText.predicateValue;
      if (value * (predicateIncrement + value) % predicateModulus != 0) {
         BehavioAppCompatEditText.predicateValue = fallbackValue();
         predicateRemainder = 55;
      }
      char secondChar = (char) (key ^ 0xcd889c22);
      try {
         return StringDecoder.decode("", firstChar, secondChar, (char) (ClassicKeys.nextInt() ^ 0xcd889ca6));
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public void onCopy() {
      int fallback = fallbackValue();
      if (fallback * (predicateIncrement + fallback) % predicateModulus != 0) {
         predicateValue = 12;
         predicateRemainder = fallbackValue();
      }
      // Under the default counters the branch above is skipped, so all observable work here is the
      // superclass call.
      super.onCopy();
   }

   @Override
   public void onCut() {
      int value = BehavioAppCompatEditText.predicateValue;
      if ((predicateIncrement + value) * value % predicateModulus
            != predicateRemainder) {
         BehavioAppCompatEditText.predicateValue = fallbackValue();
         predicateRemainder = 58;
      }
      super.onCut();
   }

   @Override
   public void onPaste() {
      int value = BehavioAppCompatEditText.predicateValue;
      if ((predicateIncrement + value) * value % predicateModulus
            != predicateRemainder) {
         BehavioAppCompatEditText.predicateValue = fallbackValue();
         predicateRemainder = fallbackValue();
      }
      super.onPaste();
   }

   @Override
   public boolean onTextContextMenuItem(int id) {
      int value = BehavioAppCompatEditText.predicateValue;
      if ((predicateIncrement + value) * value % predicateModulus
            != predicateRemainder) {
         BehavioAppCompatEditText.predicateValue = 34;
         predicateRemainder = fallbackValue();
      }
      // Returns whatever the superclass reports for this menu id.
      return super.onTextContextMenuItem(id);
   }

   @Override
   public void setOnCutCopyPasteListener(OnCutCopyPasteListener list) {
      int value = BehavioAppCompatEditText.predicateValue;
      if ((predicateIncrement + value) * value % predicateModulus
            != predicateRemainder) {
         BehavioAppCompatEditText.predicateValue = fallbackValue();
         predicateRemainder = 99;
      }
      super.setOnCutCopyPasteListener(list);
   }
}
