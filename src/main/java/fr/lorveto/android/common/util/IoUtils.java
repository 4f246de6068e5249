/*
 * Helpers that turn streams, readers, arrays, collections and plain objects into text. toStringOr
 * picks a conversion by type, and join, joinAll, isNotBlank and toText all route back through it,
 * so nested arrays and collections are flattened recursively. An IOException during reading
 * surfaces as a RuntimeException from copy, and the readers and streams passed in are not closed
 * here.
 */
package fr.lorveto.android.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

@Deprecated
public final class IoUtils {

	/**
	 * copies the reader into the writer and returns the number of chars copied
	 */
	public static long copy(Reader reader, Writer writer) throws RuntimeException {
		try {
			char[] buffer = new char[4096];
			long count = 0L;
			// read returns -1 at end of input. Each chunk of up to 4096 chars is written and added
			// to the count.
			for (int n = 0; -1 != (n = reader.read(buffer)); ) {
				writer.write(buffer, 0, n);
				count += n;
			}
			return count;
		} catch (IOException cause) {
			throw new RuntimeException(cause);
		}
	}

	//joins the items' texts, skipping blank items after the first one
	public static <T> String join(String delim, Collection<T> list) {
		final String text;
		// A null list and an empty list both give the empty string.
		if(null == list || list.isEmpty()) {
			text = "";
		} else {
			Iterator<T> iter = list.iterator();
			// The first item is always kept even when blank. For example, with ", " the list [a,
			// "", b] gives "a, b", while ["", a] gives ", a".
			final StringBuilder sb = new StringBuilder(toText(iter.next()));
			for(; iter.hasNext(); ) {
				T item = iter.next();
				if(isNotBlank(item)) {
					sb.append(delim);
					sb.append(toText(item));
				}
			}
			text = sb.toString();
		}
		return text;
	}

	//reads the whole stream as UTF-8 text
	public static String readStream(InputStream stream) {
		StringWriter writer = new StringWriter();
		Reader reader = new InputStreamReader(stream, Charset.forName("utf-8"));
		copyToInt(reader, writer);
		return writer.toString();
	}

	//helper to pass `Reader` to `StringWriter`
	public static String readText(Reader reader) {
		StringWriter writer = new StringWriter();
		copyToInt(reader, writer);
		return writer.toString();
	}

	public static String toStringOr(final Object object, String nullValue) {
		// Object[] is checked before Collection. A stream or reader is consumed by being read.
		if(null != object) {
			String text = null;
			if(object instanceof InputStream) {
				text = readStream((InputStream) object);
			} else if(object instanceof Reader) {
				text = readText((Reader) object);
			} else if(object instanceof Object[]) {
				text = joinAll((Object[]) object);
			} else if(object instanceof Collection) {
				text = join(", ", (Collection<?>) object);
			} else {
				text = object.toString();
			}
			// The parameter is reused as the result, so a non-null object returns its text and
			// null returns the fallback unchanged.
			nullValue = text;
		}
		return nullValue;
	}

	public static int copyToInt(Reader reader, Writer writer) {
		long count = copy(reader, writer);
		// A count beyond int range returns -1. The readers here ignore the returned count.
		if(count > Integer.MAX_VALUE) {
			return -1;
		}
		return (int) count;
	}

	//helper to join without list
	public static <T> String joinAll(T... array) {
		return join(", ", Arrays.asList(array));
	}

	//check if there is something else than blank chars
	public static boolean isNotBlank(Object object) {
		String text = toText(object);
		// trim strips whitespace and control characters, so "  \n" counts as blank.
		text = text.trim();
		boolean blank = text.length() == 0;
		return !blank;
	}

	public static String toText(Object object) {
		return IoUtils.toStringOr(object, "");
	}

}
