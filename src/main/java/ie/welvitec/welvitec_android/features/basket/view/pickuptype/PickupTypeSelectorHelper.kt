/*
 * Extension helpers that build pickup-type tabs and later find or select them by type. Each tab is
 * tagged with its type's code, and every lookup scans the tabs comparing that tag. getTabByType
 * throws when no tab matches, so createTabs must run before any lookup.
 */
package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import ie.welvitec.welvitec_android.databinding.ItemBasketPickupTypeBinding
import ie.welvitec.welvitec_android.features.basket.view.adapter.CustomTabLayout
import ie.welvitec.welvitec_android.features.basket.view.model.PickUpTypeItem
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE
import java.util.NoSuchElementException

private const val MAX_NON_SCROLLABLE_SIZE = 2

fun CustomTabLayout.createTabs(items: List<PickUpTypeItem>) {
    // Clearing first means repeated calls replace the tabs instead of adding duplicates.
    removeAllTabs()
    items.forEach { addTab(it) }
    setMaxNonScrollableSize(MAX_NON_SCROLLABLE_SIZE)
    setMargins()
}

fun TabLayout.addTab(item: PickUpTypeItem) = addTab(newTab().also {
    it.tag = item.type.code()
    it.customView = createTabView(item)
})

fun TabLayout.createTabView(item: PickUpTypeItem): View {
    val view = ItemBasketPickupTypeBinding.inflate(LayoutInflater.from(context), this, false)
    view.pickupTypeIcon.setImageResource(item.iconResId)
    view.pickupTypeTitle.text = item.title
    // An empty subtitle hides the subtitle view entirely, so a tab shows only its icon and title.
    view.pickupTypeSubtitle.visibility = if(item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
    view.pickupTypeSubtitle.text = item.subtitle
    return view.root
}

fun TabLayout.findViewBindingByType(pickupType: PICKUP_TYPE): ItemBasketPickupTypeBinding? {
    // bind wraps the already inflated custom view, so changes made through it show on the tab;
    // returns null when the tab has no custom view.
    return getTabByType(pickupType).customView?.let { ItemBasketPickupTypeBinding.bind(it) }
}

fun TabLayout.getTabByType(pickupType: PICKUP_TYPE): TabLayout.Tab {
    // A linear scan where the first tab with a matching tag wins if tags repeat.
    for(i in 0 until tabCount) {
        val tab = getTabAt(i)
        if(tab?.tag == pickupType.code()) return tab
    }
    throw NoSuchElementException("TabLayout contains no element matching the PickUp type: $pickupType")
}

fun TabLayout.setSelected(pickupType: PICKUP_TYPE, listener: TabLayout.OnTabSelectedListener) {
    val tab = getTabByType(pickupType)
    // An already selected tab is left untouched, so the listener is neither removed nor fired.
    if(!tab.isSelected) {
        // Detach the listener so the programmatic selection doesn't trigger it
        removeOnTabSelectedListener(listener)
        tab.select()
        addOnTabSelectedListener(listener)
    }
}

fun TabLayout.isSelected(pickupType: PICKUP_TYPE): Boolean = getTabByType(pickupType).isSelected
