package fr.lorveto.shared.android.util

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import fr.lorveto.shared.android.StringResources

/**
 * This class is responsible for handling everything related to PDF files
 */
class PdfUtils {

    companion object {

        /**
         * Creates an Intent that views the given url, typed as a pdf when a viewer can handle it
         *
         * @param context the android context calling this method
         * @param url the url to resolve
         * @return The Intent or null if nothing can handle the url
         */
        fun resolvePdfIntent(context: Context, url: String): Intent? {
            // A typed PDF intent is tried first, so a dedicated viewer wins. Otherwise any
            // activity that views the bare URL is used, such as a browser. The result is null only
            // when neither resolves.
            return createTypedPdfIntent(context, url) ?: createUntypedPdfIntent(context, url)
        }

        private fun createTypedPdfIntent(context: Context, url: String): Intent? {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "application/pdf")
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val pm = context.packageManager
            return if (intent.canResolveActivity(pm)) {
                intent
            } else {
                null
            }
        }

        private fun createUntypedPdfIntent(context: Context, url: String): Intent? {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val pm = context.packageManager
            return if (intent.canResolveActivity(pm)) {
                intent
            } else {
                null
            }
        }

        /**
         * Used for the content URI returned by DownloadManager. This does not check that a viewer
         * exists; startIntentOrShowToast does that.
         */
        private fun createPdfIntentFromUri(uri: Uri): Intent {
            return Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }

        /**
         * Opens a pdf file at the given url in a pdf viewer available on the device
         *
         * @param url the url to open
         * @param context the android context calling this method
         * @param messageRes ID of string res to show in toast if there is no viewer installed
         * @param onSuccessCallback callback run in case of success
         * @param onErrorCallback callback run in case of error
         */
        @JvmStatic
        fun openPdfInViewer(
            url: String,
            context: Context,
            @StringRes messageRes: Int = StringResources.pdfViewerNotFoundMessage,
            onSuccessCallback: () -> Unit = {},
            onErrorCallback: () -> Unit = {}
        ) {
            // The intent has already been resolved, so a missing viewer shows the toast and calls
            // onErrorCallback instead of letting startActivity throw.
            resolvePdfIntent(context, url)?.let {
                context.startActivity(it)
                onSuccessCallback()
            } ?: run {
                Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
                onErrorCallback()
            }
        }

        /**
         * Download a pdf file into the cache of the device
         *
         * @param url the url of the pdf file to download
         * @param context the android context calling this method
         * @param cookie cookies of the current session
         * @param messageRes ID of string res to show in toast if there is no viewer installed
         * @param onStartCallback callback run at download start
         * @param onSuccessCallback callback run in case of success
         * @param onErrorCallback callback run in case of error
         *
         * Note that the onSuccessCallback is called when the download is finished, not when the
         * viewer has been launched
         */
        fun downloadPdf(
            url: String,
            context: Context,
            cookie: String?,
            @StringRes messageRes: Int = StringResources.pdfViewerNotFoundMessage,
            onStartCallback: () -> Unit = {},
            onSuccessCallback: () -> Unit = {},
            onErrorCallback: () -> Unit = {}
        ) {
            try {

                // getSystemService may return null. The download then never starts, and only
                // onErrorCallback runs.
                val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java) ?: run {
                    onErrorCallback()
                    return
                }

                // DownloadManager.Request throws IllegalArgumentException for schemes other than
                // http/https, and the catch below handles it.
                val uri = Uri.parse(url)
                val request = DownloadManager.Request(uri)
                request.addRequestHeader("Cookie", cookie) // pass session cookies

                // Enqueue the download
                onStartCallback()
                // onStartCallback has already run at this point, so if enqueue throws,
                // onErrorCallback follows a start callback.
                val downloadId = downloadManager.enqueue(request)

                // Register a receiver to open downloaded PDF
                registerReceiverPdf(
                    onSuccessCallback,
                    onErrorCallback,
                    context,
                    downloadManager,
                    downloadId,
                    messageRes
                )
            } catch (e: IllegalArgumentException) {
                onErrorCallback()
            }
        }

        /**
         * Listens for ACTION_DOWNLOAD_COMPLETE. The receiver unregisters itself on the broadcast
         * for its own download, so it runs at most once. The returned Intent is not used by
         * downloadPdf.
         */
        private fun registerReceiverPdf(
            onSuccessCallback: () -> Unit,
            onErrorCallback: () -> Unit,
            context: Context,
            downloadManager: DownloadManager,
            downloadId: Long,
            @StringRes messageRes: Int
        ): Intent? {
            return context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Completions of other downloads are ignored.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                    // Unregister receiver once the download is complete
                    context.unregisterReceiver(this)

                    // Get the URI of the downloaded file
                    val uri = downloadManager.getUriForDownloadedFile(downloadId)
                    // getUriForDownloadedFile returns null when the download did not complete
                    // successfully.
                    if (uri == null) {
                        onErrorCallback()
                    } else {
                        onSuccessCallback()
                        val openIntent = createPdfIntentFromUri(uri)
                        startIntentOrShowToast(openIntent, context, messageRes)
                    }
                }
            }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }

        private fun startIntentOrShowToast(
            intent: Intent,
            context: Context,
            @StringRes messageRes: Int
        ) {
            // MATCH_DEFAULT_ONLY keeps only activities that accept implicit intents, the same set
            // startActivity can launch.
            val activities =
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // Without a viewer, only a long toast is shown and no callback runs.
            if (activities.isEmpty()) {
                Toast.makeText(
                    context,
                    messageRes,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (context is Activity) {
                    context.startActivity(intent)
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        }

    }

}
