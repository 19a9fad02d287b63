/*
 * Writes a downloaded response body to the public Downloads folder and returns a Uri for the file.
 * saveFile uses a MediaStore insert on API 29 and later and a direct file write before that. Both
 * paths read the body stream once.
 */
package com.garriria.android.extensions

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import okhttp3.ResponseBody

fun Context.saveFile(response: ResponseBody, fileName: String): Uri? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        saveQ(response, fileName)
    } else {
        saveLegacy(response, fileName)
    }
}

fun Context.saveQ(response: ResponseBody, name: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Downloads.DISPLAY_NAME, name)
        put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
    }

    val resolver = contentResolver
    // When insert returns null, nothing is written and null is returned.
    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

    uri?.let {
        val outputStream: OutputStream? = resolver.openOutputStream(it)
        // If no output stream opens, the Uri of the empty Downloads entry is still returned.
        outputStream?.use { output ->
            response.byteStream().copyTo(output)
        }
    }
    return uri
}

private fun Context.saveLegacy(response: ResponseBody, name: String): Uri {
    // Definir la carpeta de descargas (público)
    val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
    val file = File(downloadDir, name) // Guarda el archivo con el nombre especificado
    // Opening the stream overwrites any file with the same name; FileProvider needs this authority
    // declared with a path that covers Downloads, or getUriForFile throws.
    FileOutputStream(file).use { output ->
        response.byteStream().copyTo(output)
    }
    // Devolver una URI válida usando FileProvider
    return FileProvider.getUriForFile(this, "com.garriria.android.provider", file)
}
