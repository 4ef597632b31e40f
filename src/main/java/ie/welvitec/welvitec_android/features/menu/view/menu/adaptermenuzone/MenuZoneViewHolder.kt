/*
 * Binds one concession store into a bottom-sheet row and forwards taps to MenuZoneItemCallback by
 * store id.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenuzone

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.databinding.BottomSheetItemConcessionStoreBinding
import ie.welvitec.welvitec_android.util.ImageUtil

/** A menu zone (concession store) row: name, description and image; a tap hands its id to the callback. */
class MenuZoneViewHolder(
    private val binding: BottomSheetItemConcessionStoreBinding,
    private val callback: MenuZoneItemCallback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called on every bind; each call replaces the click listener, so a recycled row carries no
     * earlier store's handler.
     */
    fun init(menuZone: ConcessionStore) {
        binding.name.text = menuZone.name
        binding.description.text = menuZone.description
        // A null or empty description hides its line.
        binding.description.isVisible = !menuZone.description.isNullOrEmpty()
        ImageUtil.loadUrlImageOrGone(menuZone.imageUrl, binding.image)
        // The lambda captures this store, so a tap reports the store last bound to the row.
        binding.root.setOnClickListener { callback.onMenuZoneClicked(menuZone.id) }
    }
}
