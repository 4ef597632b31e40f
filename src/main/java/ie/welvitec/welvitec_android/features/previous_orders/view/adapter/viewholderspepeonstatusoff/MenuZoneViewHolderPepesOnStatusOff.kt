/*
 * Binds a legacy menu zone row. With an image URL, the image is shown and loaded by Glide with all
 * disk caching. Without one, the image turns invisible but keeps its space in the layout. The name
 * is set either way, and a null name shows as empty text.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ie.welvitec.welvitec_android.databinding.ItemListPreviousOrderMenuZoneBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.MenuZoneItemPepesOnStatusOff

class MenuZoneViewHolderPepesOnStatusOff(val binding: ItemListPreviousOrderMenuZoneBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun updateScreen(menuZone: MenuZoneItemPepesOnStatusOff) {
        menuZone.imageUrl?.let {
            binding.image.visibility = View.VISIBLE
            Glide
                .with(itemView.context)
                .load(it)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(binding.image)
        } ?: run {
            binding.image.visibility = View.INVISIBLE
        }
        binding.menuZone.text = menuZone.name
    }
}
