// Stands in for the banner slider library, which no registry serves: only the members the app calls.
package ss.com.bannerslider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

interface ImageLoadingService {
    fun loadImage(url: String, imageView: ImageView)
    fun loadImage(resource: Int, imageView: ImageView?)
    fun loadImage(url: String?, placeHolder: Int, errorDrawable: Int, imageView: ImageView?)
}

/** Holds the ImageView of one slide. */
class ImageSlideViewHolder(val imageView: ImageView) {
    fun bindImageSlide(url: String) = Slider.imageLoadingService.loadImage(url, imageView)
}

abstract class SliderAdapter {
    abstract fun getItemCount(): Int
    abstract fun onBindImageSlide(position: Int, viewHolder: ImageSlideViewHolder)
}

/** Shows each slide in an ImageView, loaded through the service given to init. */
class Slider(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        lateinit var imageLoadingService: ImageLoadingService

        fun init(service: ImageLoadingService) {
            imageLoadingService = service
        }
    }

    fun setAdapter(adapter: SliderAdapter) {
        // Adds every slide at once as equal-width children. The real library's slider shows one
        // slide at a time and swipes between them.
        removeAllViews()
        for (position in 0 until adapter.getItemCount()) {
            val imageView = ImageView(context)
            addView(imageView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            adapter.onBindImageSlide(position, ImageSlideViewHolder(imageView))
        }
    }
}
