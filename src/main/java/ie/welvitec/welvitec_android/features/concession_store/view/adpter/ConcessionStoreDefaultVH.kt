/*
 * Fills one concession store row from a ConcessionStore each time init is called and wires the
 * row's tap to the callback given at construction.
 */
package ie.welvitec.welvitec_android.features.concession_store.view.adpter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.databinding.ItemConcessionStoreBinding
import ie.welvitec.welvitec_android.util.ImageUtil

/** A concession store row: name, description and image; a tap hands the store's id over. */
class ConcessionStoreDefaultVH(
    private val binding: ItemConcessionStoreBinding,
    private val onItemClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun init(store: ConcessionStore) {
        binding.name.text = store.name
        binding.description.text = store.description
        // A null or empty description hides its text view, leaving only the name and image.
        binding.description.isVisible = !store.description.isNullOrEmpty()
        ImageUtil.loadUrlImageOrGone(store.imageUrl, binding.image)
        // The listener is set again on every bind, so a recycled row reports the id of the store
        // it currently shows.
        binding.root.setOnClickListener { onItemClick(store.id) }
    }
}
