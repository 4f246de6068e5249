package okio

/**
 * A source that peeks ahead on an upstream buffered source without changing
 * its state.
 */
internal class a0(
  upstream: BufferedSource
) : Source {
  private val a = upstream
  private val b = upstream.buffer
  private var c = b.head
  private var d = b.head?.pos ?: -1
  private var e = false
  private var f = 0L

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!e) { "closed".toString() }

    // The upstream buffer must still start at the segment and position captured earlier.
    if (c != null && (c !== b.head || d != b.head!!.pos)) {
      throw IllegalStateException(
          "Peek source is invalid because upstream source was used".toString()
      )
    }
    if (byteCount == 0L) return 0L

    // Requesting one byte past the bytes already peeked makes the upstream buffer fill further;
    // when it cannot, the peek has reached the end and reports -1.
    if (!a.request(f + 1L)) return -1L

    // If the buffer was empty when this source was built, the head is captured on the first read
    // that finds data.
    if (c == null && b.head != null) {
      // Capture the head segment once the upstream buffer holds data.
      c = b.head
      d = b.head!!.pos
    }
    // Copies only what is buffered beyond the peek offset, e.g. size 10, offset 4 and byteCount
    // 100 copy 6 bytes.
    val toCopy = minOf(byteCount, b.size - f)
    b.copyTo(sink, f, toCopy)
    f += toCopy
    return toCopy
  }

  override fun timeout() = a.timeout()

  override fun close() {
    e = true
  }
}
