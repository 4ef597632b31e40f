package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemCheckoutConcessionStoreBinding
import ie.welvitec.welvitec_android.util.ImageUtil

/** A concession store heading of the basket sheet: its name and image above its dishes. */
class CheckoutConcessionStoreItemViewHolder(
    private val binding: ItemCheckoutConcessionStoreBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The title and image are set on each bind, so a recycled heading shows only this store.
     */
    fun bind(item: BottomExpandedMenuConcessionStoreItem) {
        binding.title.text = item.title
        ImageUtil.loadUrlImageOrGone(item.imageUrl, binding.image)
    }
}
