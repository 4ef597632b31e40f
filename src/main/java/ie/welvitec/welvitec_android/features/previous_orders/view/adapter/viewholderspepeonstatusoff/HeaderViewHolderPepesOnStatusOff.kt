/*
 * Fills the legacy order list header. The address row is hidden when the address is null or empty.
 * The date row shows the order time in the device's medium date format followed by its time
 * format, which follows the 12 or 24 hour setting.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff

import android.text.format.DateFormat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.OrderListHeaderBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.HeaderItemPepesOnStatusOff
import java.util.Date

class HeaderViewHolderPepesOnStatusOff(var binding: OrderListHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun updateHeader(headerItem: HeaderItemPepesOnStatusOff) {
        val context = binding.root.context
        if (headerItem.address.isNullOrEmpty()) {
            binding.addressOrder.visibility = View.GONE
        } else {
            binding.addressOrder.text = headerItem.address
            binding.addressOrder.visibility = View.VISIBLE
        }
        val date = Date(headerItem.timeOrder)
        binding.dateOrder.text =
            "${DateFormat.getMediumDateFormat(context).format(date)} ${DateFormat.getTimeFormat(context).format(date)}"
    }
}
