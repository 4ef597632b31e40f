/*
 * Shows the details of a Loyalty passed in the fragment arguments. The completed view shows the
 * voucher code, the expiry and, when allowed, the apply button; the uncompleted view shows only
 * the title and description. The view model is built with that Loyalty and emits one-shot events.
 * bindViewModel observes these events for the view's lifetime and routes each one to its renderer,
 * which fills the binding and then shows or hides the voucher-related views.
 */
package ie.welvitec.welvitec_android.features.loyalty.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import ie.welvitec.welvitec_android.databinding.FragmentLoyaltyDetailsBinding
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat

class LoyaltyDetailsFragment : BaseFragment() {

    private var _binding: FragmentLoyaltyDetailsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun getLayoutResourceId() = 0

    /**
     * Re-read from the arguments on each access, so it is null if the fragment was created without
     * ARG_LOYALTY.
     */
    private val loyalty: Loyalty? get() = arguments?.getParcelable(ARG_LOYALTY)

    private val loyaltyDetailsViewModel by viewModel<LoyaltyDetailsViewModel> { parametersOf(loyalty) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoyaltyDetailsBinding.inflate(inflater, container, false)
        attachToActivity()
        bindViewModel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        removeToolbarTitle()
    }

    override fun initActions(savedInstanceState: Bundle?) {
    }

    fun bindViewModel() {
        loyaltyDetailsViewModel.onRendersViewLoyaltyCompleted.observe(viewLifecycleOwner) { value ->
            value.run {
                // Each event is rendered only once: after consume(), the same value delivered
                // again when the view is recreated is ignored.
                if (!consumed) {
                    rendersViewLoyaltyCompleted(value.peek())
                    consume()
                }
            }
        }

        loyaltyDetailsViewModel.onRendersHowItWorksLoyalty.observe(viewLifecycleOwner) { value ->
            value.run {
                if (!consumed) {
                    rendersViewLoyaltyUncompleted(value.peek())
                    consume()
                }
            }
        }
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        setHasOptionsMenu(false)
    }

    private fun rendersViewLoyaltyCompleted(loyalty: Loyalty) {
        binding.apply {
            title.text = loyalty.title
            voucherCodeValue.text = loyalty.voucherCode
            detailsValue.text = loyalty.description
            // A null validUntil sets the expiry text to null. Otherwise the date is shown as
            // day/month/four-digit year.
            expiresValue.text = loyalty.validUntil?.let {
                SimpleDateFormat("dd/MM/yyyy").format(loyalty.validUntil)
            }

            divider.isVisible = loyalty.isApplyVoucherVisible
            apply.isVisible = loyalty.isApplyVoucherVisible
        }

        handleDynamicViewsVisibility(View.VISIBLE)
    }

    /**
     * Leaves the voucher and expiry texts as they were but hides those views.
     */
    private fun rendersViewLoyaltyUncompleted(loyalty: Loyalty) {
        binding.apply {
            title.text = loyalty.title
            detailsValue.text = loyalty.description
        }

        handleDynamicViewsVisibility(View.GONE)
    }

    private fun handleDynamicViewsVisibility(visibility: Int) {
        binding.apply {
            voucherCodeTitle.visibility = visibility
            voucherCodeValue.visibility = visibility
            expiresValue.visibility = visibility
            expiresTitle.visibility = visibility
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the view.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_LOYALTY: String = "loyalty"
    }
}
