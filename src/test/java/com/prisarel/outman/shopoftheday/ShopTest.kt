/*
 * Robolectric tests that start MainActivity with a local HTTP server on port 8080 running. The
 * server returns a two-item store JSON for /store.json and a PNG for every other path. The tests
 * then check the cards, the item popup and when ads appear. waitFor pumps the main looper so that
 * work posted from the fetch thread can finish.
 */
package com.prisarel.outman.shopoftheday

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetSocketAddress

/** Idles the main looper until done() holds, for ten seconds at most. */
fun waitFor(done: () -> Boolean) {
    for (i in 1..200) {
        // idle() runs the tasks queued on Robolectric's main looper, such as runOnUiThread
        // callbacks from the fetch thread, which would otherwise stay queued.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

fun startShop(): RecyclerView {
    // setup() takes the activity through create, start and resume; the first child shows that the
    // fetch has finished and a card has been laid out.
    val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.list)
    waitFor { list.childCount > 0 }
    return list
}

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    companion object {
        /**
         * These bytes are returned for every image URL, so slides load real image data.
         */
        val png = File("src/main/res/drawable/new_logo.png").readBytes()
        /**
         * Item 0 fills every field. Item 1 has the unknown rarity "odd" and no images or isNew,
         * which exercises the fallbacks: the uncommon colour and a hidden badge.
         */
        val store = """[{"item": {"name": "Black Knight", "rarity": "legendary", "type": "emote",
            "images": {"icon": "http://localhost:8080/i.png", "featured": "http://localhost:8080/f.png"},
            "backpack": {"images": {"icon": "http://localhost:8080/b.png"}}}, "store": {"cost": 2000, "isNew": true}},
            {"item": {"name": "Plain", "rarity": "odd", "type": "outfit"}, "store": {"cost": 800}}]"""

        /**
         * The companion's init runs once when the class loads, before the first instance, so the
         * server is already up when the field initializer calls startShop.
         */
        init {
            val server = HttpServer.create(InetSocketAddress(8080), 0)
            server.createContext("/") {
                val body = if (it.requestURI.path == "/store.json") store.toByteArray() else png
                // The declared length equals the body size, so the client reads exactly one body.
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.use { out -> out.write(body) }
            }
            server.start()
        }
    }

    /**
     * JUnit creates a new instance for each test, so every test starts its own activity and fetch.
     */
    val list = startShop()
    val activity = list.context as MainActivity

    /** Taps a card and gives the root of its popup. */
    fun tap(position: Int): View {
        list.getChildAt(position).performClick()
        // The slider's parent is taken as the root of the newest dialog's popup.
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.slider).parent as View
    }

    fun checkCard(position: Int, name: String, cost: String, badge: Int, colour: Int) {
        val card = list.getChildAt(position)
        assertEquals(name, card.findViewById<TextView>(R.id.titre).text)
        assertEquals(cost, card.findViewById<TextView>(R.id.prix).text)
        assertEquals(badge, card.findViewById<View>(R.id.newLogo).visibility)
        assertEquals(activity.getColor(colour), (card.background as ColorDrawable).color)
    }

    @Test
    fun showsEachItemAsACard() {
        checkCard(0, "Black Knight", "2000", View.VISIBLE, R.color.legendary)
        checkCard(1, "Plain", "800", View.INVISIBLE, R.color.uncommon)
    }

    @Test
    fun popupShowsTheSlidesAndSearchesVideosOfEmotes() {
        val popup = tap(0)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(2, popup.findViewById<ViewGroup>(R.id.slider).childCount)
        // A hidden progress bar marks the end of the video search; only after that can the youtube
        // button's visibility be checked.
        waitFor { popup.findViewById<View>(R.id.progressBar2).visibility == View.INVISIBLE }
        val youtube = popup.findViewById<View>(R.id.youtube)
        assertEquals(View.VISIBLE, youtube.visibility)
        youtube.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The name follows "fortnite+" with its space turned into "+": "Black Knight" gives
        // "fortnite+Black+Knight".
        assertEquals(Uri.parse("http://m.youtube.com/results?search_query=fortnite+Black+Knight"), intent.data)
        // A tap on the popup root is expected to dismiss it.
        popup.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun popupOfAnItemWithNoImagesHasNoSlidesNorSearch() {
        val popup = tap(1)
        assertEquals(0, popup.findViewById<ViewGroup>(R.id.slider).childCount)
        assertEquals(View.INVISIBLE, popup.findViewById<View>(R.id.youtube).visibility)
    }

    @Test
    fun everyFourthTapShowsAnAd() {
        // Three taps open three popups and leave cpt at 3. The fourth tap opens a fourth popup
        // plus the ad, so five dialogs have been shown and cpt is back to 0.
        repeat(3) { tap(1) }
        assertEquals(3, activity.cpt)
        assertEquals(3, ShadowDialog.getShownDialogs().size)
        tap(1)
        assertEquals(0, activity.cpt)
        assertEquals(5, ShadowDialog.getShownDialogs().size)
    }
}
