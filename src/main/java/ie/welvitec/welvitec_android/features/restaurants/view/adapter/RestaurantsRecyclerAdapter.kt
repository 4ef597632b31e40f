/*
 * Binds RestaurantSummary items to list rows for a RecyclerView built on BaseRecyclerAdapter. Each
 * row holder draws either an animated loading placeholder, when its item is not a
 * RestaurantSummary, or the restaurant's name, status icon, open or preorder text, address and
 * basket badge. Whether a row counts as open combines isOpen with a preorder check that depends on
 * pickup settings, and that result sets the text colours and the open button. Basket state sits in
 * three adapter fields that the row holders read while binding. setBasketCount and
 * clearBasketCount only store values, so rows show a change the next time they are bound.
 */
package ie.welvitec.welvitec_android.features.restaurants.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter
import ie.welvitec.welvitec_android.common.extensions.setGone
import ie.welvitec.welvitec_android.common.extensions.setVisible
import ie.welvitec.welvitec_android.databinding.ItemListRestaurantBinding
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary
import ie.welvitec.welvitec_android.features.restaurants.view.RestaurantViewModel
import ie.welvitec.welvitec_android.holder.BaseViewHolder
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE_COMBINATION

import timber.log.Timber

class RestaurantsRecyclerAdapter(
    private val restaurantViewModel: RestaurantViewModel,
    restaurantsList: List<RestaurantSummary>,
    private val onRestaurantClickListener: OnRestaurantClickListener
) : BaseRecyclerAdapter<RestaurantsRecyclerAdapter.RestaurantItemViewHolder, RestaurantSummary>(null, restaurantsList) {

    /**
     * Physical restaurant id of the current basket, or null when no basket is recorded; showBasket
     * needs it to match the row's physical id.
     */
    private var mCurrentPhysicalBasketRestaurantId: Long? = null
    /**
     * Number of dishes in the basket; the badge appears only when this is above zero.
     */
    private var mCountDishesInBasket = 0
    /**
     * Virtual restaurant id of the current basket, or null; it must also match the row for the
     * badge to show.
     */
    private var mCurrentVirtualBasketRestaurantId: Long? = null

    interface OnRestaurantClickListener {
        fun onItemClick(restaurant: RestaurantSummary)
    }

    /**
     * Inflates the row from the parent's context without attaching it, because RecyclerView
     * attaches the view itself.
     */
    override fun doCreateViewHolder(viewGroup: ViewGroup?, viewType: Int): RestaurantItemViewHolder {
        return RestaurantItemViewHolder(
            ItemListRestaurantBinding.inflate(
                LayoutInflater.from(viewGroup!!.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * Size of mData, or 0 when mData is null.
     */
    fun getRestaurantCount(): Int {
        return mData?.count() ?: 0
    }

    /**
     * Stores which restaurant, by virtual and physical id, holds the basket and how many dishes it
     * has; it causes no redraw by itself.
     */
    fun setBasketCount(virtualRestaurantId: Long, physicalRestId: Long, countDishes: Int) {
        mCurrentVirtualBasketRestaurantId = virtualRestaurantId
        mCurrentPhysicalBasketRestaurantId = physicalRestId
        mCountDishesInBasket = countDishes
    }

    /**
     * Resets basket state so that no row matches in showBasket and every badge hides on its next
     * bind.
     */
    fun clearBasketCount() {
        mCurrentVirtualBasketRestaurantId = null
        mCurrentPhysicalBasketRestaurantId = null
        mCountDishesInBasket = 0
    }

    inner class RestaurantItemViewHolder(private val binding: ItemListRestaurantBinding) : BaseViewHolder(binding.root) {

        /**
         * Any model that is not a RestaurantSummary, null included, is drawn as the loading
         * placeholder.
         */
        override fun updateView(model: Any?) {
            if (model is RestaurantSummary) {
                showContent(model)
            } else {
                showLoadingAnimation()
            }
        }

        /**
         * Swaps the real content for the preloader container and starts the same animation on each
         * placeholder view.
         */
        private fun showLoadingAnimation() {
            binding.apply {
                itemRestarauntContainer.visibility = View.GONE
                itemPreloaderContainer.visibility = View.VISIBLE
                startLoadingAnimation(preloadStatusIcon)
                startLoadingAnimation(preloadName)
                startLoadingAnimation(preloadRestaurantAddress)
                startLoadingAnimation(preloadRestaurantClosed)
            }
        }

        /**
         * Loads a new Animation from the resource on every call, so each view runs its own
         * instance.
         */
        private fun startLoadingAnimation(view: View) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.move_left_right_animation))
        }

        private fun showContent(model: RestaurantSummary) {
            binding.apply {
                itemRestarauntContainer.visibility = View.VISIBLE
                itemPreloaderContainer.visibility = View.GONE
                // A row counts as open when the restaurant is open now or preorders pass
                // getIfPreorderEnabled; this choice sets the colours and the open button's
                // visibility.
                val isPreorder = getIfPreorderEnabled(model)
                val restaurantOpened = if (model.isOpen || isPreorder) {
                    true
                } else {
                    false
                }
                restaurantName.text = "     ${model.name}"

                val res = getStoreStatusImageRes(model)
                storeStatus.setImageResource(res)
                // Set item click
                root.setOnClickListener { onRestaurantClickListener.onItemClick(model) }
                // Show the open button only when the restaurant is open or accepts preorders
                openStoreBtnPreload.visibility = if (restaurantOpened) View.VISIBLE else View.GONE
                if (restaurantOpened) {
                    setActive()
                } else {
                    setClosed()
                }
                setPhysicalAddress(model.physicalRestaurantAddress)
                showBasket(model)
                showOpenTimeStatusText(model)
            }
        }

        /**
         * Preorders count only when the restaurant accepts them and this is not overridden by the
         * pickup setting. The combination comes from the location type codes and whether the order
         * is pickup rather than delivery. Example: accepts preorders, TABLE_SERVICE_ONLY,
         * isAllowPreOrdersAndTableServiceEnabled false gives false; the same with the flag true
         * gives true.
         */
        private fun getIfPreorderEnabled(model: RestaurantSummary): Boolean {
            val pickupTypeCombination = PICKUP_TYPE_COMBINATION.fromValue(model.getPickupLocationTypeCodes(), !model.isDelivery)
            val isLocationSettingForPreOrderDisabled = (
                pickupTypeCombination == PICKUP_TYPE_COMBINATION.TABLE_SERVICE_ONLY && !model.isAllowPreOrdersAndTableServiceEnabled)
            return model.isAcceptPreorderEnabled && !isLocationSettingForPreOrderDisabled
        }

        /**
         * Greys out the name, address and opening time of a row that is neither open nor
         * preorderable.
         */
        private fun setClosed() {
            binding.apply {
                restaurantName.setTextColor(getColor(R.color.subtle_text_40))
                restaurantAddress.setTextColor(getColor(R.color.subtle_text_40))
                restaurantOpensTime.setTextColor(getColor(R.color.subtle_text_40))
            }
        }

        /**
         * Restores the normal colours, which matters because the same holder may earlier have been
         * bound to a closed restaurant.
         */
        private fun setActive() {
            binding.apply {
                restaurantName.setTextColor(getColor(R.color.black))
                restaurantAddress.setTextColor(getColor(R.color.body_text_60))
                restaurantOpensTime.setTextColor(getColor(R.color.body_text_60))
            }
        }

        /**
         * Hides the address when it is empty or exactly one space; other blank strings, such as
         * two spaces, are still shown.
         */
        private fun setPhysicalAddress(physicalRestaurantAddress: String) {
            if (physicalRestaurantAddress.isEmpty() || physicalRestaurantAddress == " ") {
                binding.restaurantAddress.visibility = View.GONE
            } else {
                binding.restaurantAddress.visibility = View.VISIBLE
                binding.restaurantAddress.text = physicalRestaurantAddress
            }
        }

        /**
         * Turns a colour resource into a colour int through mContext, which comes from the base
         * adapter.
         */
        @ColorInt
        private fun getColor(@ColorRes colorId: Int): Int {
            return mContext.getColor(colorId)
        }

        /**
         * The label uses isOpen and the raw isAcceptPreorderEnabled flag, not the combined
         * getIfPreorderEnabled result. A closed restaurant shows "preorder now" or "closed", and
         * the opening countdown appears only when timeUntilRestaurantOpensInSeconds is set.
         */
        private fun showOpenTimeStatusText(model: RestaurantSummary) {
            if (model.isOpen) {
                binding.restaurantClosed.setGone()
                binding.restaurantOpensTime.setGone()
            } else {
                binding.restaurantClosed.setVisible()
                if (model.isAcceptPreorderEnabled) {
                    binding.restaurantClosed.setText(R.string.preorder_now)
                    binding.restaurantClosed.setTextColor(getColor(R.color.warning_color))
                } else {
                    binding.restaurantClosed.setText(R.string.closed)
                    binding.restaurantClosed.setTextColor(getColor(R.color.error_color))
                }
                if (model.timeUntilRestaurantOpensInSeconds != null) {
                    binding.restaurantOpensTime.setVisible()
                    binding.restaurantOpensTime.text = restaurantViewModel.getOpensTimeString(model)
                } else {
                    binding.restaurantOpensTime.setGone()
                }
            }
        }

        /**
         * The badge needs the virtual id and the physical id to both match this row, with a count
         * above zero. Example: basket virtual 5, physical 9, count 2 shows "2" on the row with ids
         * 5 and 9, and hides it on a row with ids 5 and 10.
         */
        private fun showBasket(model: RestaurantSummary) {
            if (mCurrentVirtualBasketRestaurantId != null && mCurrentVirtualBasketRestaurantId == model.virtualRestaurantId
                && mCountDishesInBasket > 0 && mCurrentPhysicalBasketRestaurantId != null && mCurrentPhysicalBasketRestaurantId == model.physicalRestaurantId
            ) {
                binding.restaurantBasketContainer.setVisible()
                binding.restaurantBasketCount.text = mCountDishesInBasket.toString()
                try {
                    binding.restaurantBasketCount.text = mCountDishesInBasket.toString()
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            } else {
                binding.restaurantBasketContainer.setGone()
            }
        }

        /**
         * Green when open, the preorder icon when closed but accepting preorders, and red
         * otherwise; like the label, it reads the raw preorder flag.
         */
        private fun getStoreStatusImageRes(model: RestaurantSummary): Int {
            return if (model.isOpen) {
                R.drawable.circle_green
            } else {
                if (model.isAcceptPreorderEnabled) {
                    R.drawable.ic_store_status_preorder
                } else {
                    R.drawable.circle_red
                }
            }
        }
    }
}
