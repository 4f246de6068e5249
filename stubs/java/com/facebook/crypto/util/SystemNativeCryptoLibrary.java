// Stand-in for Conceal's SystemNativeCryptoLibrary (not served): the native library, never present here.
package com.facebook.crypto.util;

public class SystemNativeCryptoLibrary {
}
