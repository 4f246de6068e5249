/*
 * Shows a PDF file as a vertically scrolling list of page images, followed by caller content and
 * overlaid by a scroll button. A PdfRenderer is opened on the IO dispatcher whenever the file
 * changes, and closed when the producer is disposed. One Mutex serialises opening, page rendering
 * and closing, so a page is never drawn from a closed renderer. Each composed page renders into a
 * bitmap as wide as the available space. Until that bitmap exists, a grey placeholder with the
 * same aspect ratio holds its place.
 */
package fr.lorveto.compose.legacyui.composable

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.IOException
import kotlin.math.sqrt

@Composable
fun PdfViewer(
    modifier: Modifier = Modifier,
    file: File,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    hasNextPage: Boolean = true,
    onError: () -> Unit = {},
    itemContent: @Composable () -> Unit = {}
) {
  val scope = rememberCoroutineScope()
  val mutex = remember { Mutex() }
  // The value stays null until the file opens. On IOException or SecurityException the descriptor
  // is closed and onError is called, and the value stays null, so no pages are listed.
  val renderer =
      produceState<PdfRenderer?>(initialValue = null, file) {
        var opened: PdfRenderer? = null
        // Set under the lock when disposing; if the open finishes after that, the new renderer is
        // closed at once instead of being published.
        var disposed = false
        // Launched in the composable's scope rather than in the producer coroutine, so the open
        // runs regardless of the producer's lifetime; the disposed flag covers an open that ends
        // after dispose.
        scope.launch(Dispatchers.IO) {
          mutex.withLock {
            var descriptor: ParcelFileDescriptor? = null
            try {
              descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
              val created = PdfRenderer(descriptor)
              opened = created
              if (disposed) created.close() else value = created
            } catch (e: IOException) {
              descriptor?.close()
              onError()
            } catch (e: SecurityException) {
              descriptor?.close()
              onError()
            }
          }
        }
        awaitDispose {
          // Closing waits on the same lock as page rendering, so a render in progress finishes
          // before the renderer is closed; the instance opened for this file is kept apart from
          // value because value may change after dispose.
          scope.launch(NonCancellable + Dispatchers.IO) {
            mutex.withLock {
              disposed = true
              opened?.close()
            }
          }
        }
      }
  val context = LocalContext.current
  val imageLoader = Coil.imageLoader(LocalContext.current)
  val pageScope = rememberCoroutineScope()

  BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
    val width = with(LocalDensity.current) { maxWidth.toPx().toInt() }
    // Height follows the 1 to sqrt(2) page ratio: a width of 1080 px gives 1527 px.
    val height = (width * sqrt(2.0)).toInt()

    // Recomputed when the renderer changes, and 0 while it is null or failed to open.
    val pageCount = remember(renderer.value) {
      derivedStateOf { renderer.value?.pageCount ?: 0 }
    }
    val listState = rememberLazyListState()
    val hasMoreToScroll = remember {
      derivedStateOf {
        // With 5 pages this is true while the first visible index is below 4.
        hasNextPage && listState.firstVisibleItemIndex < pageCount.value - 1
      }
    }
    LazyColumn(
        verticalArrangement = verticalArrangement,
        state = listState) {
      // Keys combine path and index, so page state is not reused across different files.
      items(pageCount.value, key = { index -> "${file.path}-$index" }) { index ->
          val memoryCacheKey = MemoryCache.Key("${file.path}-$index")
          // Starts from a bitmap that Coil's memory cache holds under the same key; null shows the
          // placeholder.
          var bitmap by remember {
            val bitmap = imageLoader.memoryCache?.get(memoryCacheKey) as? Bitmap?
            mutableStateOf(bitmap)
          }
          DisposableEffect(file, index) {
            val renderJob = pageScope.launch(Dispatchers.IO) {
              // The bitmap is allocated before taking the lock, so allocation does not hold up
              // other pages or closing.
              val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
              // Shares the lock with closing the renderer, so a page is never drawn from a closed one
              mutex.withLock {
                // A job cancelled while waiting for the lock, for example because its item
                // scrolled away, skips rendering.
                if (!coroutineContext.isActive) return@launch
                try {
                  renderer.value?.openPage(index)?.use { page ->
                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                  }
                } catch (e: Exception) {
                  // A failed render leaves the placeholder in place.
                  return@launch
                }
              }
              // Writing the state recomposes this item to show the image.
              bitmap = bmp
            }
            onDispose {
              // Cancels the render when the item leaves composition or when the file or index
              // changes.
              renderJob.cancel()
            }
          }
          when (bitmap) {
            null -> {
              Spacer(
                  Modifier
                      .background(Color.LightGray)
                      .aspectRatio((1f / sqrt(2.0)).toFloat())
                      .fillMaxWidth())
            }
            else -> {
              // The bitmap is passed as the data under the page's cache key, which lets a later
              // composition of this page read it back from the memory cache.
              val request =
                  ImageRequest.Builder(context)
                      .size(width, height)
                      .memoryCacheKey(memoryCacheKey)
                      .data(bitmap)
                      .build()
              Image(
                  painter = rememberAsyncImagePainter(request),
                  modifier = Modifier
                      .background(Color.LightGray)
                      .aspectRatio((1f / sqrt(2.0)).toFloat())
                      .fillMaxWidth(),
                  contentScale = ContentScale.Fit,
                  contentDescription = "Page ${index + 1} of ${pageCount.value}")
            }
          }
      }

      // Caller content appears after the last page.
      item {
        itemContent()
      }
    }
    // The button receives the page count and whether pages remain below the first visible one.
    LazyColumnScrollButton(Modifier
        .padding(end=16.dp)
        .align(Alignment.BottomCenter), pageCount.value, hasMoreToScroll.value, listState)
  }
}
