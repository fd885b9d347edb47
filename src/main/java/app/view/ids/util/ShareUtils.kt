/*
 * Does what a quote card's buttons need: text and PNG shares through the system chooser, a PNG
 * saved to the public Pictures folder, clipboard copies and the card's picture. Saving and image
 * sharing both draw the view through writePng, so it must already be laid out. saveImage checks no
 * permission itself.
 */
package app.view.ids.util

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.talnolor.positivequotesdaily.R
import java.io.File

/** What a quote card's buttons do: share, save, copy, and the card's picture. */
object ShareUtils {

    private const val PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /** True when the storage permission is granted; otherwise asks the activity for it. */
    fun checkPermission(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // context must be an Activity or this cast throws ClassCastException; the answer reaches
        // the activity later under request code 1, so this call returns false even if the user
        // then grants it.
        ActivityCompat.requestPermissions(context as Activity, arrayOf(PERMISSION), 1)
        return false
    }

    @Suppress("DEPRECATION")
    fun saveImage(view: View, layout: CoordinatorLayout, context: Context) {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The time in milliseconds names the file, so saves don't overwrite each other unless made
        // in the same millisecond.
        val file = writePng(view, File(pictures, "quote_${System.currentTimeMillis()}.png"))
        Snackbar.make(layout, context.getString(R.string.image_saved, file.path), Snackbar.LENGTH_LONG).show()
    }

    fun shareImage(view: View, context: Context) {
        // One fixed name in the cache, so every image share overwrites the previous file.
        val file = writePng(view, File(context.cacheDir, "images/quote.png"))
        // getUriForFile throws IllegalArgumentException unless a provider with this authority is
        // configured with a path covering the cache's images folder.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_as_image)))
    }

    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_as_text)))
    }

    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text))
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
    }

    fun loadImage(imageView: ImageView, context: Context) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.quote_picture))
    }

    /** Draws [view] into a bitmap and writes it to [file] as a PNG. */
    private fun writePng(view: View, file: File): File {
        // A view not yet laid out has width or height 0, and createBitmap then throws
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored; use closes the stream even when
        // compress fails.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
