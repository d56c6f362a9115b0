/*
 * Implements the banner slider's ImageLoadingService by loading a URL with Glide into the slider's
 * ImageView, fitted to its centre. A listener hides the shared ProgressBar once an image is ready.
 * Both callbacks return false, so Glide still places the drawable or handles the error itself.
 */
package com.prisarel.outman.shopoftheday

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ss.com.bannerslider.ImageLoadingService

class ImageLoading(
    var context: Context,
    var progressBar: ProgressBar
    ) : ImageLoadingService {

    override fun loadImage(url: String, imageView: ImageView) {
        GlideApp.with(context)
            .load(url)
            .fitCenter()
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, and the progress bar stays
                    // visible.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // INVISIBLE keeps the bar's layout space, unlike GONE.
                    progressBar.visibility = View.INVISIBLE
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    override fun loadImage(resource: Int, imageView: ImageView?) {

    }

    override fun loadImage(url: String?, placeHolder: Int, errorDrawable: Int, imageView: ImageView?) {

    }
}
