package fr.lorveto.android.common.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.io.IOException

/**
 * A PDF viewer. It allows to display all the pages of a PDF document.
 *
 * setOnClickListener only reaches the pages of a PDF already set with setPdf.
 */
class PdfView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  private var clickListener: OnClickListener? = null

  /**
   * Captured by the adapter when setPdf runs, so assign it beforehand. Reassigning it later does
   * not reach an existing adapter.
   */
  var errorCallback: () -> Unit = {}

  override fun setOnClickListener(listener: OnClickListener?) {
    super.setOnClickListener(clickListener)
    (adapter as? PdfPageAdapter)?.setClickListener(listener)
  }

  fun setPdf(file: File) {
    // Each call replaces the layout manager and the adapter.
    layoutManager = LinearLayoutManager(context)
    try {
      adapter = PdfPageAdapter(
          file = file,
          errorCallback = errorCallback,
          resources = resources
      )
    } catch (ioException: IOException) {
      // If the adapter cannot open the file, the callback runs and the previous adapter stays in
      // place.
      errorCallback.invoke()
    }
  }
}
