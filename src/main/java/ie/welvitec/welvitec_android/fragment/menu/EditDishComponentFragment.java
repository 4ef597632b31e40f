/*
 * Edits one already-selected option from the dish flow, using the activity-scoped
 * ChangeDishComponentViewModel it shares with DishComponentsFragment. It reads the option id and
 * currency code from its arguments, loads that option from the database, and lists the section
 * item's options in an adapter seeded with the view model's current item. Confirming, through the
 * next button or goNextDishFragment, writes the first selected item back with setItem and closes.
 * DishComponentsFragment.onResume then applies it. Going back closes without writing, so the view
 * model keeps the item stored before this screen opened.
 */
package ie.welvitec.welvitec_android.fragment.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.adapter.DishComponentsAdapter;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;
import ie.welvitec.welvitec_android.data.db.greendao.ItemOptionDBService;
import ie.welvitec.welvitec_android.databinding.FragmentEditDishComponentBinding;
import ie.welvitec.welvitec_android.features.dish.view.adapter.model.SelectedItem;
import ie.welvitec.welvitec_android.fragment.CollapsedToolbarFragment;
import ie.welvitec.welvitec_android.view.WrapContentLinearLayoutManager;
import ie.welvitec.welvitec_android.view_model.ChangeDishComponentViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditDishComponentFragment extends CollapsedToolbarFragment implements DishComponentsAdapter.Callback {

    /**
     * DishComponentsFragment puts the tapped option's id under this key.
     */
    public static final String ARG_ITEM_OPTION_ID = "itemOptionId";

    protected ItemOptionDBService mItemOptionDBService;
    protected ItemOption mItemOption;
    protected DishComponentsAdapter mAdapter;
    protected String mIsoCurrencyCode;
    private FragmentEditDishComponentBinding binding;
    protected ChangeDishComponentViewModel viewModel;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_edit_dish_component;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEditDishComponentBinding.inflate(inflater, container, false);
        attachToActivity();
        // This is the same activity-scoped instance that DishComponentsFragment fills.
        viewModel = new ViewModelProvider(requireActivity()).get(ChangeDishComponentViewModel.class);
        return inflateView(binding.getRoot(), inflater, container, savedInstanceState);
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        setVisibleOnlySmallTitle();
        setTitle(R.string.Edit);
        mItemOptionDBService = DaoServiceFactory.getInstance().getService(ItemOptionDBService.class);
        Bundle args = getArguments();
        // Bundle.getLong returns 0 if the argument is absent.
        long itemOptionId = args.getLong(ARG_ITEM_OPTION_ID);
        mItemOption = mItemOptionDBService.readById(itemOptionId);
        mIsoCurrencyCode = getArguments().getString("arg.iso.currency.code");

        // Copies every item option of the section item, unsorted, into the adapter's list.
        List<ItemOption> listOfOneElement = new ArrayList<>(viewModel.sectionItem.getItemOptions());
        // Rows do nothing on tap here, unlike in DishComponentsFragment.
        mAdapter = new DishComponentsAdapter(position -> {
        }, this, listOfOneElement, mIsoCurrencyCode, false);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mAdapter.setWidthList(DishComponentsFragment.calculateScreenWidth(this));

        List<SelectedItem> selectedList = new ArrayList<>();
        // The view model's current item is the option that was tapped before this screen opened.
        selectedList.add(viewModel.getItem());

        mAdapter.setSelectedItems(selectedList);

        binding.recyclerView.setAdapter(mAdapter);
        // Writes the choice back before closing, so the list screen's onResume sees it.
        binding.nextTextView.setOnClickListener(v -> {
            notifySelectedItems();
            onClose();
        });
        updateUI();
    }

    private void updateUI() {
        // The next button and divider show when the adapter would advance on its own, or else when
        // it allows the next panel.
        boolean canWeShowNextPanel = mAdapter.shouldWeGoNextAutomatically() ? true : mAdapter.canWeShowNextPanel();
        binding.nextTextView.setVisibility(canWeShowNextPanel ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(canWeShowNextPanel ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the first selected item is written back. An empty selection leaves the view model's
     * item as it was.
     */
    protected void notifySelectedItems() {
        List<SelectedItem> selectedItems = mAdapter.getRawSelectedItems();
        if (!selectedItems.isEmpty()) {
            SelectedItem item = selectedItems.get(0);
            viewModel.setItem(item);
        }
    }

    @Override
    public void onSomethingChanged() {
        updateUI();
    }

    @Override
    public void onTooManyItemsCheckAttempt() {
        Toast.makeText(getActivity(), R.string.Too_many_options_selected, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * No modifier tracking events are sent from this screen.
     */
    @Override
    public void onItemSelected(ie.welvitec.welvitec_android.dao.model.OptionElement optionItem) {}

    @Override
    public void onItemDeselected(OptionElement optionElement) {}

    @Override
    public void goNextDishFragment() {
        notifySelectedItems();
        onClose();
    }

    @Override
    public void goBackDishFragment() {
        onClose();
    }
}
