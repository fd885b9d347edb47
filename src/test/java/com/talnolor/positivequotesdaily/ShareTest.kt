/*
 * Opens the Motivation list before each test and checks each card button's outcome through
 * Robolectric's shadows: the chooser intents of text and image shares, the PNG and snackbar of a
 * permitted save, the permission request of an unpermitted one, the clipboard and toast of a copy,
 * and every card's picture. All assertions use the first card, whose quote is kept in quote.
 */
package com.talnolor.positivequotesdaily

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareTest : AppTest() {

    private val quote by lazy { shipped.first { it.type == "Motivation" } }

    @Before
    fun openMotivation() = openType("Motivation")

    /** Opens the card's share menu and picks the item at [position], as a user would. */
    private fun share(position: Int): Intent {
        card().click(R.id.btnShare)
        // The test expects the share menu as the latest popup window, a ListView whose item 0
        // shares text and item 1 an image.
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, position, 0)
        // Every share goes through a chooser; the intent the user would pick is its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * listFiles gives null while the folder does not exist yet, hence orEmpty.
     */
    private fun pictures() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        .listFiles().orEmpty().toList()

    @Test
    fun shareAsTextSendsTheQuote() {
        val send = share(0)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(quote.text, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareAsImageSendsAReadablePng() {
        val send = share(1)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reading the content URI back shows it resolves to the written, non-empty PNG.
        val bytes = activity.contentResolver.openInputStream(stream)!!.use { it.readBytes() }
        assertTrue(bytes.isNotEmpty())
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun saveWithThePermissionWritesAPngAndSaysSo() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        card().click(R.id.btnSave)
        val saved = pictures().single()
        assertTrue(saved.name.endsWith(".png") && saved.length() > 0)
        val layout = screen().requireView()
        // The snackbar sits inside the screen's view, so its text view is found there.
        val message = layout.findViewById<TextView>(MaterialR.id.snackbar_text)
        assertNotNull(message)
        assertTrue(message.text.contains(saved.path))
    }

    @Test
    fun saveWithoutThePermissionAsksForItAndWritesNothing() {
        // Robolectric grants no permission by default; comparing request objects shows the click
        // made a new request.
        val before = shadowOf(activity).lastRequestedPermission
        card().click(R.id.btnSave)
        val request = shadowOf(activity).lastRequestedPermission
        assertNotSame(before, request)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        assertEquals(emptyList<Any>(), pictures())
    }

    @Test
    fun copyPutsTheQuoteOnTheClipboard() {
        card().click(R.id.btnCopy)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(quote.text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // ShadowToast records the latest toast shown, so its text can be read here.
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun everyCardShowsItsPicture() {
        val images = cards().map { it.findViewById<ImageView>(R.id.imageView) }
        // The count also relies on every Motivation card fitting on screen, as cards() sees only
        // attached children.
        assertEquals(shipped.count { it.type == "Motivation" }, images.size)
        images.forEach { assertNotNull(it.drawable) }
    }
}
