// Stands in for the ad service, which is not rebuilt here: shows a plain full-screen "Ad", closed by a tap.
package com.google.android.gms.ads

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView

class InterstitialAd(val context: Context) {
    /**
     * Shows at once, unlike the real InterstitialAd, which shows nothing until an ad unit ID is
     * set and an ad has loaded.
     */
    fun show() {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val text = TextView(context)
        text.text = "Ad"
        text.gravity = Gravity.CENTER
        text.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(text)
        dialog.show()
    }
}
