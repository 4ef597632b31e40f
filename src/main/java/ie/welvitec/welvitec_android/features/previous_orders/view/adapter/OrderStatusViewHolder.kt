/*
 * Binds the order status card: the texts, an ETA line shown only when present, the image
 * background and the progress. The image is loaded through Glide into a custom target that hands
 * the drawable to the switcher, so it fades over. The last requested URL is kept, so rebinding the
 * same status neither reloads nor re-fades the image.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ie.welvitec.welvitec_android.databinding.LayoutOrderStatusBinding
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

/**
 * Live status of an order: image, name, description, time and the progress through the statuses.
 */
class OrderStatusViewHolder(val context: Context, val binding: LayoutOrderStatusBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as null, so a first status whose URL is null starts no load.
     */
    private var shownImageUrl: String? = null

    fun updateScreen(orderStatus: OrderStatus) {
        binding.title.text = orderStatus.statusName
        binding.description.text = orderStatus.description
        binding.eta.text = orderStatus.timeDescription
        binding.eta.visibility = if (orderStatus.timeDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.imageViewSwitcher.setBackgroundColor(orderStatus.imageBackgroundColor)
        binding.progress.render(orderStatus.progress?.currentStatus, orderStatus.progress?.numberStatusToBeDisplayed)
        if (orderStatus.imageUrl != shownImageUrl) {
            shownImageUrl = orderStatus.imageUrl
            Glide.with(context)
                .load(orderStatus.imageUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.imageViewSwitcher.setImageDrawable(resource)
                    }

                    // When Glide clears the request, the placeholder, possibly null, replaces the
                    // image.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.imageViewSwitcher.setImageDrawable(placeholder)
                    }
                })
        }
    }
}
