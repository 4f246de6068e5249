/*
 * Fetches one check's image through the SDK's callback-based getImage call. The result is written
 * into the response or errorCode fields inherited from TessiDataSource.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposit

import android.content.Context
import android.graphics.Bitmap
import com.jalrilor.sdk.Check
import com.jalrilor.sdk.interfaces.GetCheckImageCallback
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

/**
 * DataSource d'appel du SDK Tessi pour récupérer l'image d'un chèque.
 */
class CheckImageDataSource(private val context: Context) : TessiDataSource<Check, Bitmap>() {

    override val serviceName: String = "getImage"

    override fun performRequest(param: Check) {
        param.getImage(context, object : GetCheckImageCallback {
            override fun onGetCheckImageError(errorCode: Int) {
                this@CheckImageDataSource.errorCode = errorCode
                latch.countDown()
            }

            // A null bitmap is stored as it is. Each callback path counts the latch down once, so
            // either outcome releases it.
            override fun onGetCheckImageSuccess(bitmap: Bitmap?) {
                response = bitmap
                latch.countDown()
            }
        })
    }
}
