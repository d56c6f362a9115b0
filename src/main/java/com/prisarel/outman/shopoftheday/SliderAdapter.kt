/*
 * Gives the banner slider one slide per image URL and binds each slide by passing its URL to the
 * slide's view holder, which loads the image.
 */
package com.prisarel.outman.shopoftheday

import ss.com.bannerslider.ImageSlideViewHolder

/**
 * One slide for each image URL.
 */
class SliderAdapter(val list: List<String>) : ss.com.bannerslider.SliderAdapter() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindImageSlide(position: Int, viewHolder: ImageSlideViewHolder) {
        viewHolder.bindImageSlide(list[position])
    }
}
