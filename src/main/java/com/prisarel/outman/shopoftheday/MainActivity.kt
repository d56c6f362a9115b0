/*
 * Shows the store's items as a list: a background thread downloads the JSON at the store_url
 * string resource, Gson parses it into Datum objects, and the UI thread passes them to
 * ItemAdapter. The activity also keeps the tap counter cpt, which incrementeCpt raises and
 * showIntercielAd resets to zero after showing an ad.
 */
package com.prisarel.outman.shopoftheday

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.InterstitialAd
import com.google.gson.Gson

import java.net.URL
import kotlin.concurrent.thread

class MainActivity : Activity() {

    /** Taps on cards since the last ad. */
    var cpt = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val adapter = ItemAdapter()
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val url = getString(R.string.store_url)
        // The download runs on a worker thread because Android forbids network calls on the main
        // thread.
        thread {
            val items = Gson().fromJson(URL(url).readText(), Array<Datum>::class.java).toList()
            // The adapter, and the RecyclerView it drives, may only be changed on the UI thread,
            // so the parsed items are posted back there.
            runOnUiThread { adapter.setItems(items) }
        }
    }

    fun incrementeCpt() {
        cpt++
    }

    fun showIntercielAd() {
        InterstitialAd(this).show()
        // Resetting after show starts the count of taps toward the next ad again from zero.
        cpt = 0
    }
}
