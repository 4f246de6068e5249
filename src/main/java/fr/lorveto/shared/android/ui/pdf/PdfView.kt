/*
 * A RecyclerView that lists a PDF's pages vertically through PdfPageAdapter and reports load or
 * render errors through errorCallback.
 */
package fr.lorveto.shared.android.ui.pdf

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.IOException

class PdfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Read when setPdf builds the adapter, so assign it before calling setPdf.
     */
    var errorCallback: () -> Unit = {}

    /**
     * A listener set before setPdf is not forwarded to the page adapter, because no adapter exists
     * yet.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        (adapter as? PdfPageAdapter)?.setItemClickListener(listener)
    }


    fun setPdf(file: File) {
        layoutManager = LinearLayoutManager(context)
        try {
            adapter = PdfPageAdapter(file, errorCallback, resources)
        } catch (ex: IOException) {
            errorCallback.invoke()
        }
    }

}
