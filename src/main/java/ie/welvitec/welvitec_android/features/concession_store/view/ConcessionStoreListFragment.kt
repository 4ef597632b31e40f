/*
 * Lists the concession stores passed in its arguments and, on a tap, opens the menu screen with a
 * copy of those same arguments plus the chosen store's id. initActions reads both the toolbar
 * title and the store list from the arguments, so arguments must be set before the fragment
 * starts. The view binding exists only between onCreateView and onDestroyView.
 */
package ie.welvitec.welvitec_android.features.concession_store.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.databinding.FragmentConcessionStoreListBinding
import ie.welvitec.welvitec_android.features.concession_store.view.adpter.ConcessionStoreListAdapter
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.BaseFragment

/**
 * The concession stores of a food hall (arguments as RestaurantsFragment.openConcessionStoreList puts them);
 * picking one opens the restaurant's menu with the same arguments and the store's id.
 */
class ConcessionStoreListFragment : BaseFragment() {

    private var binding: FragmentConcessionStoreListBinding? = null

    /**
     * No layout id is given here because the view is inflated from the binding in onCreateView.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentConcessionStoreListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun initActions(savedInstanceState: Bundle?) {
        val args = requireArguments()
        mToolbar?.title = args.getString(KEY_RESTAURANT_NAME)
        // A missing store list becomes an empty list, so the screen shows no rows instead of
        // failing.
        val stores = BundleCompat.getParcelableArrayList(args, KEY_CONCESSION_STORES, ConcessionStore::class.java).orEmpty()
        binding?.rvConcessionStoreList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcessionStoreListAdapter(stores) { storeId -> openStoreMenu(args, storeId) }
        }
    }

    private fun openStoreMenu(args: Bundle, storeId: String) {
        // Copying the bundle leaves this fragment's own arguments unchanged; every other key, such
        // as the restaurant name, is carried over to the menu.
        val menuArgs = Bundle(args)
        // The store list is not passed on to the menu; only the chosen store's id is added.
        menuArgs.remove(KEY_CONCESSION_STORES)
        menuArgs.putString(MenuFragment.KEY_CONCESSION_STORE_ID, storeId)
        mNavigationHandler.openFragment(MenuFragment::class.java, menuArgs)
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view is not kept alive; binding stays null until the next
        // onCreateView, which is why it is read with safe calls.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_CONCESSION_STORES = "concession_stores"
        const val KEY_RESTAURANT_NAME = "restaurant_name"
    }
}
