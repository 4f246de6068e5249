package com.landalio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class StringDecoder {
	public static List<CharDecoder> simpleDecoders;
	public static List<KeyedDecoder> complexDecoders;
	public static char[] keyTable;
	public static int seedStep;
	public static int seedModulus;
	public static int seedValue;
	public static int seedCheck;
	public static boolean initialized;
	public static int shuffleSeed;

	static {
		seedValue = 52;
		seedStep = 1;
		seedModulus = 2;
		if ((seedValue + seedStep) * seedValue % seedModulus != seedCheck)
		{
			if (seedValue * (seedStep + seedValue) % seedModulus != 0)
			{
				seedValue = ninetyTwo();
				seedCheck = ninetyTwo();
			}
			seedValue = ninetyTwo();
			seedCheck = 38;
		}

		initialized = true;
		shuffleSeed = 121;
	}

	/**
	 * Builds the key table and the decoder lists once; the lists are shuffled with a fixed seed.
	 */
	public static synchronized void initialize() {
		if(!initialized) return;
		initialized = false;
		if((seedStep + seedValue) * seedValue % seedModulus != seedCheck)
		{
			seedValue = 33;
			seedCheck = 8;
		}
		keyTable = 
			new char[] {'\u0000','\u6295','\u6227','\u61c7','\u5f7b',
					'\u5f27','\u5e8b','\u5c77','\u5c29',
					'\u59d1','\u5957','\u58f1','\u58a3',
					'\u582d','\u54b3','\u5455','\u540d',
					'\u539f','\u5347','\u4ed7','\u4e91',
					'\u4b43','\u4aed','\u486d','\u4813',
					'\u47bf','\u475d','\u440b','\u43bd',
					'\u434f','\u42e3','\u4285','\u4229',
					'\u41cb','\u3dbb','\u3d75','\u3d1b',
					'\u3cbf','\u37a9','\u373f','\u36bb',
					'\u3653', '\u3605', '\u359b', '\u3565','\u34f1'};
		simpleDecoders = new ArrayList<StringDecoder.CharDecoder>(10);
		complexDecoders = new ArrayList<StringDecoder.KeyedDecoder>(8);

		simpleDecoders.add(new ShiftDecoder());
		simpleDecoders.add(new SumKeyDecoder());
		simpleDecoders.add(new SubtractDecoder());
		simpleDecoders.add(new StepDecoder());
		simpleDecoders.add(new KeyedLoopDecoder());
		simpleDecoders.add(new RepeatingKeyDecoder());
		simpleDecoders.add(new XorKeyDecoder());
		simpleDecoders.add(new LoopKeyTableDecoder());
		simpleDecoders.add(new ReverseKeyTableDecoder());
		simpleDecoders.add(new KeyTableDecoder());
		complexDecoders.add(new ModuloKeyedDecoder());
		if((seedValue + one()) * seedValue % seedModulus != seedCheck)
		{
			seedValue = ninetyTwo();
			seedCheck = ninetyTwo();
		}
		complexDecoders.add(new DoubleOffsetKeyedDecoder());
		complexDecoders.add(new SubtractKeyedDecoder());
		complexDecoders.add(new OffsetKeyedDecoder());
		complexDecoders.add(new PlainKeyedDecoder());
		complexDecoders.add(new StreamKeyedDecoder());
		complexDecoders.add(new ReverseKeyedDecoder());
		if((seedStep + seedValue) * seedValue % seedModulus != seedCheck)
		{
			seedValue = ninetyTwo();
			seedCheck = ninetyTwo();
		}
		complexDecoders.add(new PositionalKeyedDecoder());
		Collections.shuffle(simpleDecoders, new Random(shuffleSeed));
		Collections.shuffle(complexDecoders, new Random(shuffleSeed));
	}

	/**
	 * Decode the string with the complex String Decoder
	 *
	 * @param text String to decode
	 * @param baseKey String base key
	 * @param floatKey String float key
	 * @param decoderIndex Decoder index
	 * 
	 * @return Decoded string, or an empty string if decoding fails
	 */    
	public static String decodeWithCodec(String text, char baseKey, char floatKey, char decoderIndex) {
		int value = seedValue;
		if(value * (seedStep + value) % seedModulus != 0)
		{
			seedValue = 85;
			seedCheck = 17;
		}
		String decoded;
		try {
			initialize();
			try {
				List<KeyedDecoder> collection = complexDecoders;
				decoded = collection.get(decoderIndex).decode(text, baseKey, floatKey);
			} catch (Exception e) {
				return "";
			}
		} catch (Exception e) {
			throw e;
		}
		if((seedStep + seedValue) * seedValue % seedModulus != seedCheck)
		{
			seedValue = ninetyTwo();
			seedCheck = ninetyTwo();
		}
		return decoded;
	}

	/**
	 * Decode the string with the simple String Decoder. Decoded value is interned 
	 *
	 * @param value String to decode
	 * @param key Decoding key
	 * @param decoderIndex Index of the simple decoder
	 * 
	 * @return Interned decoded string 
	 */
	public static String decodeWithDecoderInterned(String value, char key, char decoderIndex) {
		int probe = (ninetyTwo() + seedStep) * ninetyTwo() % two();
		int check = seedCheck;
		if(probe != check)
		{
			if((seedStep + seedValue) * seedValue % seedModulus != check)
			{
				seedValue = 18;
				seedCheck = ninetyTwo();
			}
			seedValue = ninetyTwo();
			seedCheck = 47;
		}
		return decodeWithDecoder(value, key, decoderIndex).intern();
	}

	/**
	 * Decode the string with the simple String Decoder
	 * 
	 * @param value String to decode
	 * @param key Decoding key
	 * @param decoderIndex Index of the simple decoder
	 * 
	 * @return Decoded string, or an empty string if decoding fails
	 */
	public static String decodeWithDecoder(String value, char key, char decoderIndex) {
		initialize();
		List<CharDecoder> collection = simpleDecoders;
		if((seedStep + seedValue) * seedValue % seedModulus != zero())
		{
			seedValue = 53;
			seedCheck = ninetyTwo();
		}
		try {
			return collection.get(decoderIndex).decode(value, key);
		} catch (Exception e) {
			return "";
		}
	}

	public static char[] getKeyTable() {
		return keyTable;
	}

	/**
	 * Decode the string with the complex String Decoder. Decoded value is interned
	 *
	 * @param text String to decode
	 * @param baseKey String base key
	 * @param floatKey String float key
	 * @param decoderIndex Decoder index
	 * 
	 * @return Interned decoded string 
	 */
	public static String decodeWithCodecInterned(String text, char baseKey, char floatKey, char decoderIndex) {
		int value = seedValue;
		if(value * (one() + value) % seedModulus != 0)
		{
			if((seedValue + one()) * seedValue % seedModulus != seedCheck)
			{
				seedValue = 18;
				seedCheck = ninetyTwo();
			}
			seedValue = ninetyTwo();
			seedCheck = 25;
		}
		return decodeWithCodec(text, baseKey, floatKey, decoderIndex).intern();
	}

	public static int one() {
		return 1;
	}

	public static int zero() {
		return 0;
	}

	public static int ninetyTwo() {
		return 92;
	}

	public static int two() {
		return 2;
	}

	// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	// 								Decoders 					
	// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

	// String value + (keyTable[position % keyTable.length] ^ (key + key + position * floatKey))
	public static class PositionalKeyedDecoder extends KeyedDecoder {
		public static int state = 82;
		public static int check;
		public static int modulus = 2;
		public static int step = 1;

		public static int nextState() {
			return 65;
		}

		@Override
		public String decode(String text, char key, char floatKey) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int value = nextState();
				if(value * (step + value) % modulus != 0)
				{
					state = nextState();
					check = nextState();
				}
				int secondary = strategy.getSecondary(codePoint);
				final char[] kt = getKeyTable();
				int index = i % getKeyTable().length;
				int shifted = secondary + (kt[index] ^ (key + key + i * floatKey));
				r[i] = strategy.getPrimary(shifted);
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value - (keyTable[position % keyTable.length] ^ (position * floatKey + key))
	public static class ReverseKeyedDecoder extends KeyedDecoder {
		public static int state = 58;
		public static int step = 1;
		public static int check;
		public static int modulus = 2;

		public static int baseModulus() {
			return 2;
		}

		public static int nextState() {
			return 9;
		}

		@Override
		public String decode(String text, char key, char floatKey) {
			final int[] r = new int[text.length()];
			int current = state;
			if(current * (step + current) % baseModulus() != 0)
			{
				state = nextState();
				step = nextState();
			}
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int secondary = strategy.getSecondary(codePoint);
				final char[] kt = getKeyTable();
				int value = state;
				if((step + value) * value % modulus != check)
				{
					state = 53;
					check = 24;
				}
				int index = i % getKeyTable().length;
				r[i] = strategy.getPrimary(secondary - (kt[index] ^ (i * floatKey + key)));
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value - ((position * floatKey) ^ key)
	public static class StreamKeyedDecoder extends KeyedDecoder {
		public static int state = 58;
		public static int check;
		public static int step = 1;
		public static int modulus = 2;

		public static int nextCheck() {
			return 49;
		}

		@Override
		public String decode(String text, char key, char floatKey) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int current = state;
			if((step + current) * current % modulus != check)
			{
				state = 65;
				check = nextCheck();
			}
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int secondary = strategy.getSecondary(codePoint);
				int shifted = secondary - (i * floatKey ^ key);
				int value = state;
				if(value * (step + value) % modulus != 0)
				{
					state = 31;
					check = 46;
				}
				r[i] = strategy.getPrimary(shifted);
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value + ((position * floatKey) ^ key)
	public static class PlainKeyedDecoder extends KeyedDecoder {
		public static int state = 38;
		public static int check;
		public static int step = 1;
		public static int modulus = 2;

		public static int nextCheck() {
			return 51;
		}

		@Override
		public String decode(String text, char key, char floatKey) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int decoded = strategy.getPrimary(strategy.getSecondary(codePoint) + (i * floatKey ^ key));
				int value = state;
				if((step + value) * value % modulus != check)
				{
					state = 49;
					check = nextCheck();
				}
				r[i] = decoded;
				i++;
			}
			String result = new String(r, 0, i);
			int value = state;
			if((step + value) * value % modulus != check)
			{
				state = nextCheck();
				check = 62;
			}
			return result;
		}
	}

	// String value - (key + position) + floatKey
	public static class ModuloKeyedDecoder extends KeyedDecoder {
		public static int state = 3;
		public static int step = 1;
		public static int modulus = 2;
		public static int check;

		public static int stepValue() {
			return 1;
		}

		public static int nextState() {
			return 50;
		}

		@Override
		public String decode(String text, char key, char floatKey) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int value = state;
				int first = (step + value) * value;
				int second = (value + stepValue()) * state;
				int mod = modulus;
				if(second % mod != check)
				{
					state = 18;
					check = 21;
				}
				if(first % mod != 0)
				{
					state = nextState();
					step = 18;
				}
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				r[i] = strategy.getPrimary(strategy.getSecondary(codePoint) - (key + i) + floatKey);
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value + (key + position) - floatKey
	public static class DoubleOffsetKeyedDecoder extends KeyedDecoder {
		public static int state = 76;
		public static int check;
		public static int step = 1;
		public static int modulus = 2;

		public static int nextState() {
			return 33;
		}

		@Override
		public String decode(String text, char key, char floatKey) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int decoded = strategy.getPrimary(strategy.getSecondary(codePoint) + (key + i) - floatKey);
				int value = state;
				if(value * (step + value) % modulus != 0)
				{
					state = nextState();
					check = 91;
				}
				value = state;
				if((step + value) * value % modulus != check)
				{
					state = nextState();
					check = nextState();
				}
				r[i] = decoded;
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value - (key + position) - floatKey
	public static class SubtractKeyedDecoder extends KeyedDecoder {
		public static int state = 26;
		public static int check;
		public static int step = 1;
		public static int modulus = 2;

		@Override
		public String decode(String text, char key, char floatKey) {
			int current = state;
			if(current * (step + current) % modulus != 0)
			{
				state = 23;
				check = 77;
			}
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int secondary = strategy.getSecondary(codePoint);
				int value = state;
				if((step + value) * value % modulus != check)
				{
					state = 67;
					check = 56;
				}
				r[i] = strategy.getPrimary(secondary - (key + i) - floatKey);
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value + (key + position) + floatKey
	public static class OffsetKeyedDecoder extends KeyedDecoder {
		public static int state = 53;
		public static int check;
		public static int step = 1;
		public static int modulus = 2;

		public static int nextValue() {
			return 82;
		}

		public static int baseModulus() {
			return 2;
		}

		@Override
		public String decode(String text, char key, char floatKey) {
			final int[] r = new int[text.length()];
			int current = state;
			if((step + current) * current % baseModulus() != check)
			{
				state = 2;
				int newCheck = check = nextValue();
				int value = state;
				if((step + value) * value % modulus != newCheck)
				{
					state = nextValue();
					check = nextValue();
				}
			}
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				r[i] = strategy.getPrimary(strategy.getSecondary(codePoint) + (key + i) + floatKey);
				i++;
			}
			return new String(r, 0, i);
		}
	}

	public abstract static class KeyedDecoder {
		public abstract String decode(String text, char key, char floatKey);
	}

	// String value - (key + position)
	public static class ShiftDecoder extends CharDecoder {
		public static int state = 61;
		public static int modulus = 2;
		public static int step = 1;

		public static int stepValue() {
			return 1;
		}

		public static int nextStep() {
			return 4;
		}

		@Override
		public String decode(String text, char key) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int value = state;
				if(value * (step + value) % modulus != 0)
				{
					state = 34;
					step = nextStep();
				}
				int secondary = strategy.getSecondary(codePoint);
				value = state;
				if(value * (stepValue() + value) % modulus != 0)
				{
					state = nextStep();
					modulus = 82;
				}
				int shifted = secondary - (key + i);
				r[i] = strategy.getPrimary(shifted);
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value - (key + key + position)
	public static class SumKeyDecoder extends CharDecoder {
		public static int state = 41;
		public static int step = 1;
		public static int modulus = 2;

		public static int stepValue() {
			return 1;
		}

		public static int baseModulus() {
			return 2;
		}

		@Override
		public String decode(String text, char key) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int current = state;
			if(current * (step + current) % modulus != 0)
			{
				state = 34;
				step = 60;
			}
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int secondary = strategy.getSecondary(codePoint);
				int offset = key + key + i;
				int value = state;
				if(value * (stepValue() + value) % baseModulus() != 0)
				{
					state = 13;
					step = 72;
				}
				r[i] = strategy.getPrimary(secondary - offset);
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value - (key + key + key + position)
	public static class SubtractDecoder extends CharDecoder {
		public static int state = 61;
		public static int step = 1;
		public static int modulus = 2;
		public static int check;

		public static int nextState() {
			return 91;
		}

		public static int stepValue() {
			return 1;
		}

		@Override
		public String decode(String text, char key) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int secondary = strategy.getSecondary(codePoint);
				int value = state;
				if(value * (step + value) % modulus != 0)
				{
					state = nextState();
					step = 5;
				}
				int shifted = secondary - (key + key + key + i);
				int decoded = strategy.getPrimary(shifted);
				if((state + stepValue()) * state % modulus != check)
				{
					state = 71;
					check = 13;
				}
				r[i] = decoded;
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value + (key + position)
	public static class StepDecoder extends CharDecoder {
		public static int state = 66;
		public static int check;
		public static int step = 1;
		public static int modulus = 2;

		public static int nextCheck() {
			return 5;
		}

		@Override
		public String decode(String text, char key) {
			int current = state;
			if((step + current) * current % modulus != check)
			{
				state = 73;
				check = 60;
			}
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				r[i] = strategy.getPrimary(strategy.getSecondary(codePoint) + (key + i));
				i++;
			}
			String result = new String(r, 0, i);
			int value = state;
			if(value * (step + value) % modulus != 0)
			{
				state = 28;
				check = nextCheck();
			}
			return result;
		}
	}

	// String value + (key + key + position)
	public static class KeyedLoopDecoder extends CharDecoder {
		public static int check;
		public static int step = 1;
		public static int state = 87;
		public static int modulus = 2;

		public static int baseModulus() {
			return 2;
		}

		public static int nextState() {
			return 13;
		}

		@Override
		public String decode(String text, char key) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (true) {
				int value = state;
				if(value * (step + value) % modulus != 0)
				{
					state = nextState();
					check = nextState();
				}
				if (!reader.hasNext()) {
					return new String(r, 0, i);
				}
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				if((nextState() + step) * nextState() % baseModulus() != check)
				{
					check = 68;
				}
				r[i] = strategy.getPrimary(strategy.getSecondary(codePoint) + (key + key + i));
				i++;
			}
		}
	}

	// String value + (key + key + key + position)
	public static class RepeatingKeyDecoder extends CharDecoder {
		public static int check;
		public static int step = 1;
		public static int state = 66;
		public static int modulus = 2;

		public static int baseModulus() {
			return 2;
		}

		public static int nextState() {
			return 62;
		}

		@Override
		public String decode(String text, char key) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				if((nextState() + step) * nextState() % baseModulus() != check)
				{
					int value = state;
					if(value * (step + value) % modulus != 0)
					{
						state = nextState();
						check = 24;
					}
					check = nextState();
				}
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				r[i] = strategy.getPrimary(strategy.getSecondary(codePoint) + (key + key + key + i));
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value + (key ^ position)
	public static class XorKeyDecoder extends CharDecoder {
		public static int state = 98;
		public static int step = 1;
		public static int modulus = 2;

		public static int stepValue() {
			return 1;
		}

		public static int nextState() {
			return 64;
		}

		public static int remainder() {
			return 0;
		}

		@Override
		public String decode(String text, char key) {
			final int[] r = new int[text.length()];
			if((state + stepValue()) * state % modulus != remainder())
			{
				state = nextState();
				step = 26;
			}
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				r[i] = strategy.getPrimary(strategy.getSecondary(codePoint) + (key ^ i));
				i++;
				int value = state;
				if(value * (step + value) % modulus != 0)
				{
					state = nextState();
					step = 5;
				}
			}
			return new String(r, 0, i);
		}
	}

	// String value - (key ^ position)
	public static class LoopKeyTableDecoder extends CharDecoder {
		public static int state = 88;
		public static int check;
		public static int step = 1;
		public static int modulus = 2;

		public static int nextState() {
			return 89;
		}

		@Override
		public String decode(String text, char key) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int secondary = strategy.getSecondary(codePoint);
				int value = state;
				if((step + value) * value % modulus != check)
				{
					state = nextState();
					check = 43;
				}
				int shifted = secondary - (key ^ i);
				int decoded = strategy.getPrimary(shifted);
				r[i] = decoded;
				i++;
				value = state;
				if((step + value) * value % modulus != check)
				{
					state = 26;
					check = nextState();
				}
			}
			return new String(r, 0, i);
		}
	}

	// String value - (keyTable[position % keyTable.length] ^ (key + position))
	public static class ReverseKeyTableDecoder extends CharDecoder {
		public static int state = 65;
		public static int check;
		public static int step = 1;
		public static int modulus = 2;

		public static int stepValue() {
			return 1;
		}

		public static int nextState() {
			return 36;
		}

		@Override
		public String decode(String text, char key) {
			int current = state;
			if((step + current) * current % modulus != check)
			{
				state = nextState();
				check = nextState();
			}
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int secondary = strategy.getSecondary(codePoint);
				char keyChar = getKeyTable()[i % getKeyTable().length];
				int value = state;
				if(value * (stepValue() + value) % modulus != 0)
				{
					state = 19;
					check = 27;
				}
				int shifted = secondary - (keyChar ^ (key + i));
				r[i] = strategy.getPrimary(shifted);
				i++;
			}
			return new String(r, 0, i);
		}
	}

	// String value + (keyTable[position % keyTable.length] ^ (key + key + position))
	public static class KeyTableDecoder extends CharDecoder {
		public static int state = 52;
		public static int step = 1;
		public static int modulus = 2;
		public static int check;

		public static int remainder() {
			return 0;
		}

		public static int nextState() {
			return 92;
		}

		@Override
		public String decode(String text, char key) {
			final int[] r = new int[text.length()];
			final CodePointReader reader = new CodePointReader(text);
			int current = state;
			if((step + current) * current % modulus != remainder())
			{
				state = nextState();
				step = 40;
			}
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				final PointerStrategy strategy = PointerStrategy.select(codePoint);
				int secondary = strategy.getSecondary(codePoint);
				char keyChar = getKeyTable()[i % getKeyTable().length];
				int value = state;
				if((step + value) * value % modulus != check)
				{
					state = 47;
					check = 33;
				}
				r[i] = strategy.getPrimary(secondary + (keyChar ^ (key + key + i)));
				i++;
			}
			return new String(r, 0, i);
		}
	}

	public abstract static class CharDecoder {
		public abstract String decode(String text, char key);
	}
}
