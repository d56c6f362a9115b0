/*
 * Shows a list of shop items as cards and opens a detail popup when one is tapped.
 * onCreateViewHolder stores the context that binding, the ad check and the popup use later.
 * onBindViewHolder fills a ViewHolder from one Datum, tints the card by rarity and wires its click
 * to openPopUp. openPopUp runs the ad counter first, then builds a dialog with an image slider
 * and, for emotes, a YouTube search button. setItems replaces the whole list.
 */
package com.prisarel.outman.shopoftheday

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import ss.com.bannerslider.Slider

import java.net.URLEncoder

class ItemAdapter(val lang: String = "fr") : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    /**
     * Set only in onCreateViewHolder, so it is unset until the first card is created; verifyAd
     * also casts it to MainActivity.
     */
    lateinit var context: Context
    var data: List<Datum> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false) as CardView
        context = parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This local shadows the adapter's list for the rest of the method.
        val data = data[position]
        holder.name.text = data.item?.name
        holder.cost.text = data.store?.cost.toString()
        GlideApp.with(context)
            .load(data.item?.images?.icon)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.image)
        // A null store or isNew hides the badge, while a null cost above shows the text "null".
        holder.newImage.visibility = if (data.store?.isNew == true) View.VISIBLE else View.INVISIBLE

        // A null or unlisted rarity falls back to the uncommon colour, e.g. "common" gives
        // R.color.uncommon.
        val color = when (data.item?.rarity) {
            "legendary" -> R.color.legendary
            "marvel" -> R.color.marvel
            "epic" -> R.color.epic
            "rare" -> R.color.rare
            else -> R.color.uncommon
        }
        holder.view.setBackgroundResource(color)
        // The listener is set again on each bind, so a recycled card opens the popup for its
        // current item.
        holder.view.setOnClickListener {
            openPopUp(data)
        }
    }

    /**
     * Verifie si on affiche la putain de pub'
     * affiche une putain de pub' tout les 3 cliques
     */
    private fun verifyAd() {
        val activity = context as MainActivity
        // While cpt is below 3 it is only incremented. At 3 or more the ad is shown instead, and
        // nothing here resets the counter.
        if (activity.cpt >= 3)
            activity.showIntercielAd()
        else
            activity.incrementeCpt()
    }

    private fun openPopUp(data: Datum) {
        verifyAd()
        val dialog = Dialog(context, R.style.TransparentDialog)
        val view = View.inflate(context, R.layout.item_popup, null)
        dialog.setContentView(view)
        val slider = view.findViewById(R.id.slider) as Slider
        val progress = view.findViewById(R.id.progressBar2) as ProgressBar
        val youtube = view.findViewById(R.id.youtube) as Button
        val list_slide = arrayListOf<String>()
        // The featured image is preferred over the icon. The slider gets 0 to 2 images: an item
        // with both an image and a backpack icon gives two slides, and one with neither gives an
        // empty list.
        val itemImage = data.item?.images?.featured ?: data.item?.images?.icon
        if (itemImage != null) {
            list_slide.add(itemImage)
        }
        val backpackIcon = data.item?.backpack?.images?.icon
        if (backpackIcon != null) {
            list_slide.add(backpackIcon)
        }
        // The image loader, which drives the progress bar, is set before the adapter is attached.
        Slider.init(ImageLoading(context, progress))
        slider.setAdapter(SliderAdapter(list_slide))
        youtube.setOnClickListener {
            // The name is URL-encoded, so spaces become "+", e.g. "Black Knight" gives
            // "fortnite+Black+Knight". A null name gives "fortnite+null".
            val name = URLEncoder.encode(data.item?.name.toString(), "UTF-8")
            val uri = Uri.parse("http://m.youtube.com/results?search_query=fortnite+$name")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            ContextCompat.startActivity(context, intent, null)
        }
        // INVISIBLE keeps the button's layout space for items that are not emotes.
        youtube.visibility = if (data.item?.type == "emote") View.VISIBLE else View.INVISIBLE
        // A tap anywhere on the popup's root view closes it.
        view.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun setItems(items: List<Datum>) {
        this.data = items
        // The whole list is redrawn, with no per-item change tracking.
        this.notifyDataSetChanged()
    }

    /**
     * simple view holder to fit the corresponding xml
     */
    class ViewHolder(val view: CardView) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.titre)
        val cost: TextView = view.findViewById(R.id.prix)
        val image: ImageView = view.findViewById(R.id.icon)
        val newImage: ImageView = view.findViewById(R.id.newLogo)
    }

}
