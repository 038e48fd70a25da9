/*
 * Small extensions on views, contexts and activities that the screens call directly. They keep no
 * state, except that shareBitmap reuses one cache file.
 */
@file:JvmName("Utils")

package com.evririo.housieticketgenerator.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** Shows the view, or hides it without keeping its space. */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun EditText.text(): String = text.toString()

fun EditText.isBlank(): Boolean = text().isBlank()

/** An alert with a message, an OK button that runs [onPositiveClick], and a Cancel button. */
fun Context.showAlertDialog(
    message: String,
    cancelable: Boolean = true,
    positiveText: String = "OK",
    showNegativeButton: Boolean = true,
    onPositiveClick: (() -> Unit)? = null
) {
    // Every button dismisses the dialog. OK also runs onPositiveClick when one is given, and with
    // no callback it only closes.
    val builder = AlertDialog.Builder(this).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(positiveText) { _, _ -> onPositiveClick?.invoke() }
    if (showNegativeButton) builder.setNegativeButton("Cancel", null)
    builder.show()
}

/** A vertical list. */
fun RecyclerView.setupRecyclerView() {
    layoutManager = LinearLayoutManager(context)
}

/** Shares the bitmap as a PNG image, with an optional text, through a chooser. */
fun Activity.shareBitmap(bitmap: Bitmap, text: String? = null) {
    // The same file is written on every share, so each call replaces the previous image.
    val file = File(cacheDir, "images/share.png")
    file.parentFile?.mkdirs()
    // use closes the stream even if compress throws. PNG is lossless, so the quality value 100 is
    // ignored.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The authority must match a FileProvider in the manifest whose paths cover images/ under the
    // cache directory, or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
        .putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}

/** Opens this app's page in the store app, or on the store's web site when no store app is there. */
fun Activity.openStorePage() {
    try {
        // When no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException and the web page opens instead.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/**
 * Code points above 0xFFFF give a two-char string, for example 0x10000 becomes a surrogate pair.
 * An invalid code point makes Character.toChars throw IllegalArgumentException.
 */
fun Context.codePointString(codePoint: Int): String = String(Character.toChars(codePoint))
