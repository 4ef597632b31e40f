/*
 * Runs a step-by-step option picker for a dish inside a RecyclerView. Each step lists the option
 * elements of one ItemOption, and the user's picks build up in a list of SelectedItem entries
 * whose last entry is the step being edited. Every change rebuilds itemTypesMap, a flat table from
 * adapter position to row type and per-type index, before RecyclerView is notified; getItemCount,
 * getItemViewType and onBindViewHolder all read that table. Checks from title rows arrive in
 * onItemCheck, which applies the radio and maximum rules, updates the current entry, and then
 * either asks the host through Callback to advance or refreshes the summary rows.
 */
package ie.welvitec.welvitec_android.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.common.extensions.ListItemOptionExtensionsKt;
import ie.welvitec.welvitec_android.dao.model.ItemOption;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.databinding.ItemOptionSelectedBinding;
import ie.welvitec.welvitec_android.databinding.ItemSectionElementBinding;
import ie.welvitec.welvitec_android.databinding.MenuOptionSetItemBinding;
import ie.welvitec.welvitec_android.features.dish.view.adapter.model.SelectedItem;
import ie.welvitec.welvitec_android.features.dish.view.adapter.model.extensions.SelectedItemExtensionsKt;
import ie.welvitec.welvitec_android.holder.BaseViewHolder;
import ie.welvitec.welvitec_android.holder.EmptyViewHolder;
import ie.welvitec.welvitec_android.holder.dish.OptionElementViewHolder;
import ie.welvitec.welvitec_android.holder.dish.SectionHeaderViewHolder;
import ie.welvitec.welvitec_android.holder.dish.SelectedOptionElementViewHolder;
import ie.welvitec.welvitec_android.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Row kinds are resolved through itemTypesMap, not from positions in mData, because the rows shown
 * depend on the current step, the headers and the non-empty selections.
 */
public class DishComponentsAdapter extends BaseRecyclerAdapter<BaseViewHolder, ItemOption> implements
        OptionElementViewHolder.OnItemCheckListener {



    /***
     * Constants
     */

    private static final int TYPE_COUNT_INFORMATION = 3;
    /**
     * The four TYPE_ values double as RecyclerView view types and as the itemType stored in each
     * TypeAndLocalIndex.
     */
    private static final int TYPE_SELECTED = 2;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_HEADER = 0;

    private static final boolean DEBUG = false;

    /***
     * Private
     */

    private final String mIsoCurrencyCode;

    /**
     * Ordered list of the picks for each visited step; onItemCheck and the rows' editable flag
     * treat the last entry as the step being edited, and a null option index on that entry means
     * no further checks are allowed.
     */
    private List<SelectedItem> selectedItems;

    /**
     * Pushed into every title holder both when it is created and when it is bound, so a width set
     * later still reaches recycled holders.
     */
    private int mWidthList = 0;

    /**
     * Starts true and is only ever set to false, by updateFlagCanEditDishes; it is passed to
     * selected-row holders only when they are created.
     */
    private boolean mCanEditDishes = true;



    /***
     * Callback
     */

    public interface Callback {

        /**
         * Invoked only from nextStep, once a pick completes a step that has a following option
         * set.
         */
        void goNextDishFragment();

        /**
         * Fired when a check would push the current step past a positive getMaxSelectCount; the
         * pick is rejected and all rows are redrawn.
         */
        void onTooManyItemsCheckAttempt();

        /**
         * Fired once for each element removed, including every element cleared when a radio-style
         * step switches to another element.
         */
        void onItemDeselected(OptionElement selectedElement);

        void onItemSelected(OptionElement selectedElement);

        void goBackDishFragment();

        /**
         * Fired after each accepted pick or removal and after updateItem, so the host can refresh
         * totals or panels.
         */
        void onSomethingChanged();
    }
    private final Callback mCallback;
    private final boolean mEnableDisplaySelected;

    /**
     * Keys run 0..n-1 with no gaps because every entry is appended with an incrementing index, so
     * size() equals the row count.
     */
    private SparseArray<TypeAndLocalIndex> itemTypesMap;

    /***
     * Constructor
     */

    public DishComponentsAdapter(OnItemClickListener clickListener,
                                 Callback callback,
                                 List<ItemOption> itemOptions,
                                 String isoCurrencyCode,
                                 boolean enableDisplaySelected) {
        // The map built at the end of this constructor needs mData from the base class and the
        // seeded selectedItems, so both must be set before it.
        super(clickListener, itemOptions);
        // Ids are not stable; getItemId returns 0 for every row, which is only valid while stable
        // ids stay off.
        setHasStableIds(false);
        selectedItems = new ArrayList<>();
        // Seeds the first step, option index 0 with no picks, so the picker opens on the first
        // ItemOption in mData.
        selectedItems.add(new SelectedItem(0, new ArrayList<>()));
        mCallback = callback;
        mIsoCurrencyCode = isoCurrencyCode;
        mEnableDisplaySelected = enableDisplaySelected;
        updateItemTypesMap();
        updateFlagCanEditDishes();
    }

    @Override
    public void addHeader(View header) {
        // Headers occupy positions in itemTypesMap, so the table must be rebuilt after each header
        // is added.
        super.addHeader(header);
        onDataSetChanged();
    }

    /**
     * Scans every option element; if any declares a specific next option set, editing earlier
     * picks is disabled. Null options and null element lists are skipped, and a null mData leaves
     * the flag unchanged.
     */
    private void updateFlagCanEditDishes() {
        if (mData == null) {
            return;
        }
        for (ItemOption itemOption : mData) {
            if (itemOption == null || itemOption.getOptionElements() == null) {
                continue;
            }
            for (OptionElement oe : itemOption.getOptionElements()) {
                if (oe.hasSpecificNextOptionSet()) {
                    mCanEditDishes = false;
                }
            }
        }
    }

    /**
     * Setting width compulsory to wrap_content option list inside recyclerview
     */
    public void setWidthList(int width){
        // Rebuilds and redraws everything so bound title rows also receive the new width.
        mWidthList = width;
        onDataSetChanged();
    }

    /**
     * Start : Handle numeros type items
     */
    private void updateItemTypesMap() {
        // Layout order: an optional count row, one title row per element of the current
        // ItemOption, the header rows, then one selected row per non-empty SelectedItem. Example:
        // with a current step of 3 elements, 1 header and 2 non-empty selections, positions 0 is
        // the count row, 1-3 are titles with local indexes 0-2, 4 is the header, and 5-6 are
        // selected rows.
        itemTypesMap = new SparseArray<>();

        int currentIndex = 0;
        if (SelectedItemExtensionsKt.getCurrentOptionIndex(selectedItems) != null) {
            itemTypesMap.append(currentIndex++, new TypeAndLocalIndex(TYPE_COUNT_INFORMATION, 0));
        }
        int elementsCount = SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData).getOptionElements().size();
        for (int i = 0; i < elementsCount; i++) {
            itemTypesMap.append(currentIndex++, new TypeAndLocalIndex(TYPE_TITLE, i));
        }
        for (int i = 0; i < mHeaders.size(); i++) {
            itemTypesMap.append(currentIndex++, new TypeAndLocalIndex(TYPE_HEADER, i));
        }

        // Selected items come after the options and headers
        if (mEnableDisplaySelected) {
            // Iterates over a copy, and the stored local index comes from indexOf on the real
            // list, so selected rows index straight into selectedItems. Entries with no picks get
            // no row.
            List<SelectedItem> list = new ArrayList<>(selectedItems);
            for (int i = 0; i < list.size(); i++) {
                SelectedItem currentSelectedItem = list.get(i);
                if (!currentSelectedItem.getSelectedElements().isEmpty()) {
                    itemTypesMap.append(currentIndex++, new TypeAndLocalIndex(TYPE_SELECTED, selectedItems.indexOf(currentSelectedItem)));
                }
            }
        }
    }

    /**
     * Returns null for a position outside the table; every caller dereferences the result, so
     * callers must pass positions below getItemCount.
     */
    private TypeAndLocalIndex getTypeAndLocalIndexFromPosition(int position) {
        return itemTypesMap.get(position);
    }
    /**
     * End : Handle numeros type items
     */

    /**
     * Start : Handle selected items
     */

    private int getLastSelectedItemPosition() {
        // Walks the table in key order and returns the key of the final TYPE_SELECTED row, or -1
        // if there is none. Because selected rows are appended last, this is usually the last key.
        // Example: selected rows at 5-6 give 6.
        if (!mEnableDisplaySelected) {
            throw new RuntimeException("No selected items while mEnableDisplaySelected = false");
        }
        boolean logicallyLastFound = false;
        for (int i = 0; i < itemTypesMap.size(); i++) {
            final int key = itemTypesMap.keyAt(i);
            if (itemTypesMap.get(key).itemType == TYPE_SELECTED) {
                logicallyLastFound = true;
            } else {
                if (logicallyLastFound) {
                    return key - 1;
                }
            }
        }
        if (logicallyLastFound) {
            return itemTypesMap.keyAt(itemTypesMap.size() - 1);
        }

        return -1;
    }

    private int getPositionToInsertSelectedItem() {
        // Must be called before the table is rebuilt. The old size is the position at which the
        // new selected row will appear at the end, e.g. 6 rows give 6.
        if (!mEnableDisplaySelected) {
            throw new RuntimeException("No selected items while mEnableDisplaySelected = false");
        }
        return itemTypesMap.size();
    }
    /**
     * End : Handle selected items
     */

    @Override
    protected BaseViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE:
                // Title holders report check changes back to this adapter through onItemCheck.
                OptionElementViewHolder optionElementViewHolder = new OptionElementViewHolder(MenuOptionSetItemBinding.inflate(inflater, parent, false), mIsoCurrencyCode);
                holder = optionElementViewHolder;
                optionElementViewHolder.setWidthList(mWidthList);
                optionElementViewHolder.setOnItemCheckListener(this);
                break;
            case TYPE_SELECTED:
                SelectedOptionElementViewHolder selectedOptionElementViewHolder = new SelectedOptionElementViewHolder(ItemOptionSelectedBinding.inflate(inflater, parent, false), mIsoCurrencyCode, mCanEditDishes);
                holder = selectedOptionElementViewHolder;
                // A tap is forwarded only while the holder is marked editable, and that flag is
                // refreshed on every bind.
                RxUtils.click(holder.itemView.findViewById(R.id.clickableArea), aVoid -> {
                    if (mOnItemClickListener != null && selectedOptionElementViewHolder.isEditable())
                        mOnItemClickListener.onItemClick(selectedOptionElementViewHolder.getBindingAdapterPosition());
                });
                break;
            case TYPE_COUNT_INFORMATION:
                // The section title is set from the current option's name when the holder is
                // created; later binds pass the current ItemOption through updateView.
                ItemOption currentOption = mData.get(SelectedItemExtensionsKt.getCurrentOptionIndex(selectedItems));
                ItemSectionElementBinding itemView = ItemSectionElementBinding.inflate(inflater, parent, false);
                holder = new SectionHeaderViewHolder(itemView, currentOption.getName());
                break;
            case TYPE_HEADER:
                // Header rows are wrapped in an EmptyViewHolder around the first added header
                // view; they need no binding.
                holder = new EmptyViewHolder(mHeaders.get(0));
                break;
        }
        // Stays null for any view type not listed above.
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TypeAndLocalIndex typeAndLocalIndex = getTypeAndLocalIndexFromPosition(position);
        int localTypeItem = typeAndLocalIndex.itemLocalIndex;

        switch (typeAndLocalIndex.itemType) {
            case TYPE_HEADER:
                break;
            case TYPE_TITLE:
                OptionElementViewHolder vh = (OptionElementViewHolder) holder;
                vh.setWidthList(mWidthList);
                ItemOption itemOptionTheElementComeFrom = SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData);
                OptionElement itemOption = itemOptionTheElementComeFrom.getOptionElements().get(localTypeItem);
                vh.updateView(itemOption);
                // A step that allows exactly one pick is drawn as radio buttons, and any other
                // maximum as checkboxes. The checked state is always recomputed from
                // selectedItems, so redrawing a row reverts any toggle the adapter did not record.
                vh.setCheckBoxStyle(itemOptionTheElementComeFrom.getMaxSelectCount() == 1 ? OptionElementViewHolder.CheckBoxStyle.RADIO_BUTTON : OptionElementViewHolder.CheckBoxStyle.CHECK_BOX);
                vh.setChecked(SelectedItemExtensionsKt.isOptionSelected(selectedItems, itemOption));
                break;
            case TYPE_SELECTED:
                SelectedOptionElementViewHolder holder2 = (SelectedOptionElementViewHolder) holder;
                SelectedItem selectedItem = selectedItems.get(localTypeItem);
                holder2.updateView(selectedItem);
                // Every selection except the last entry in selectedItems, the step being edited,
                // is editable. Example: with 3 entries, local indexes 0 and 1 are editable and 2
                // is not.
                holder2.setIsEditable(localTypeItem < (selectedItems.size() - 1));
                break;
            case TYPE_COUNT_INFORMATION:
                ItemOption currentItemOption = SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData);
                holder.updateView(currentItemOption);
                break;
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemTypesMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        TypeAndLocalIndex typeAndLocalIndex = getTypeAndLocalIndexFromPosition(position);
        return typeAndLocalIndex.itemType;
    }

    @Override
    public synchronized boolean onItemCheck(OptionElement itemOption, boolean checked) {
        // The last entry is the current step. A null option index there means the procedure has
        // finished, so any further check fails fast.
        SelectedItem currentSelectedItem = selectedItems.get(selectedItems.size()-1);

        if (currentSelectedItem.getOptionIndex() == null) {
            throw new RuntimeException("Cannot check after last item selected");
        }

        if (checked) {
            // Check the selected item
            if (isRadioButton()) {
                // For radio-style steps the earlier pick is cleared without a redraw; a full
                // redraw follows once the new pick is recorded.
                uncheckAllElements(currentSelectedItem, false);
            }
            onElementChecked(itemOption, currentSelectedItem);
            if(isRadioButton()) {
                // The previously checked element was unchecked, so refresh all views now.
                onDataSetChanged();
            }
        } else {
            // Uncheck the selected item
            onElementUnchecked(itemOption, currentSelectedItem);
        }

        // Returns the requested state even when onElementChecked rejects the pick; the redraw it
        // triggers restores the real state.
        return checked;
    }

    private void onElementChecked(OptionElement itemOptionSrc, SelectedItem currentCheckList) {
        // Check if the currentCheckList has too many.
        int nbMaxSelection = SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData).getMaxSelectCount();
        // A maximum of 0 or less means no limit. Otherwise a step already holding the maximum
        // rejects the pick, e.g. maximum 2 with 2 picks.
        if (nbMaxSelection > 0 && currentCheckList.getSelectedElements().size() >= nbMaxSelection) {
            // Too many selected
            mCallback.onTooManyItemsCheckAttempt();
            onDataSetChanged();
        } else {
            // Add the element to the currentCheckList
            currentCheckList.getSelectedElements().add(itemOptionSrc);
            mCallback.onItemSelected(itemOptionSrc);

            // The step advances only when this pick reaches the maximum exactly, no picked element
            // ends the chain with next option -1, and getNextOptionIndex finds a following step.
            // Example: maximum 2, second pick, sequential next step gives nextStep.
            if (isSelectedMaximumOptions(currentCheckList) && hasOptionsToChoose() && getNextOptionIndex() != null) {
                // For this, move to the next item
                mCallback.onSomethingChanged();
                nextStep();
            } else {
                if (mEnableDisplaySelected) {
                    // First element of this list: a new selected row appears
                    if (currentCheckList.getSelectedElements().size() == 1) {
                        // The first pick makes the current entry non-empty and gives it a new row
                        // at the end. Later picks only change that existing last row.
                        int positionToInsertSelectedItem = getPositionToInsertSelectedItem();
                        onItemInserted(positionToInsertSelectedItem);
                    } else {
                        int lastSelectedItemPosition = getLastSelectedItemPosition();
                        onItemChanged(lastSelectedItemPosition);
                    }
                } else {
                    onDataSetChanged();
                }
                mCallback.onSomethingChanged();
            }
        }
    }

    private void uncheckAllElements(SelectedItem currentSelectedItem, boolean update) {
        // Call onItemDeselected on callback to update count.
        List<OptionElement> copiedCollection = currentSelectedItem.getSelectedElements();
        // The count is read once before the loop, and deselect callbacks fire before the list is
        // cleared so the host sees each removed element.
        for (int i = 0, n = copiedCollection.size(); i < n; i++) {
            mCallback.onItemDeselected(copiedCollection.get(i));
        }

        currentSelectedItem.getSelectedElements().clear();

        if (update) {
            update();
        }
    }

    private void update() {
        onDataSetChanged();
        mCallback.onSomethingChanged();
    }

    private void onElementUnchecked(OptionElement itemOptionSrc, SelectedItem currentCheckList) {
        boolean shouldDeleteItem = false;
        boolean shouldUpdateItem = true;
        // The decision is taken from the size before removal: removing the only pick deletes the
        // row, and removing one of several only redraws it.
        if (currentCheckList.getSelectedElements().size() == 1) {
            shouldDeleteItem = true;
            shouldUpdateItem = false;
        }

        OptionElement objToRemove = null;
        // Elements are matched by id, not by reference; if several match, the last one found is
        // removed.
        for (OptionElement o : currentCheckList.getSelectedElements()) {
            if (o.getId().equals(itemOptionSrc.getId())) {
                objToRemove = o;
            }
        }

        if (objToRemove == null) {
            // An element that is not in the current step changes nothing: no redraw and no
            // callbacks.
            return;
        }
        currentCheckList.getSelectedElements().remove(objToRemove);

        if (mEnableDisplaySelected) {
            if (shouldDeleteItem) {
                // The position is taken from the old table, which still contains the row being
                // removed, before onItemRemoved rebuilds it.
                int lastSelectedItemPosition = getLastSelectedItemPosition();
                onItemRemoved(lastSelectedItemPosition);
            }
            if (shouldUpdateItem) {
                int lastSelectedItemPosition = getLastSelectedItemPosition();
                onItemChanged(lastSelectedItemPosition);
            }
        } else {
            onDataSetChanged();
        }

        mCallback.onItemDeselected(itemOptionSrc);
        mCallback.onSomethingChanged();
    }

    public void updateItem(SelectedItem currentItemOption) {
        // Replaces the first entry whose non-null option index equals the given one. If none
        // matches, the list is untouched, but all rows are still redrawn and the host is notified.
        for (int i = 0; i < selectedItems.size(); i++) {
            SelectedItem selectedItem = selectedItems.get(i);
            if (selectedItem.getOptionIndex() != null && Objects.equals(selectedItem.getOptionIndex(), currentItemOption.getOptionIndex())) {
                selectedItems.set(i, currentItemOption);
                break;
            }
        }
        onDataSetChanged();
        mCallback.onSomethingChanged();
    }

    /***
     * Other methods
     */

    public Integer getNextOptionIndex() {
        // A null next id means move to the next ItemOption in order, or null at the end of mData.
        // The value -1 means the chain ends here, and any other id is looked up in mData. Example:
        // current index 1 of 3 gives 2; current index 2 of 3 gives null.
        Long nextItemID = SelectedItemExtensionsKt.getNextItemId(selectedItems, mData);

        if (nextItemID == null) {
            // Go to next item on the list
            return (SelectedItemExtensionsKt.getCurrentOptionIndex(selectedItems) == mData.size() - 1) ? null : SelectedItemExtensionsKt.getCurrentOptionIndex(selectedItems) + 1;
        } else if (nextItemID == -1) {
            return null;
        } else {
            return ListItemOptionExtensionsKt.findOptionIndexById(mData, nextItemID);
        }
    }

    public void nextStep() {
        // A null current index marks a finished procedure, so advancing is refused with an
        // exception.
        if (SelectedItemExtensionsKt.getCurrentOptionIndex(selectedItems) == null) {
            throw new RuntimeException("Unable to go next with list completed");
        }

        mCallback.goNextDishFragment();
    }

    private void onDataSetChanged() {
        // The table is rebuilt before notifying because RecyclerView reads getItemCount and
        // getItemViewType from it during the update; the single-item helpers below follow the same
        // order.
        updateItemTypesMap();
        notifyDataSetChanged();
    }

    private void onItemChanged(int position) {
        updateItemTypesMap();
        notifyItemChanged(position);
    }

    private void onItemRangeChanged(int positionStart, int itemCount) {
        updateItemTypesMap();
        notifyItemRangeChanged(positionStart, itemCount);
    }

    private void onItemInserted(int position) {
        updateItemTypesMap();
        notifyItemInserted(position);
    }

    private void onItemRangeInserted(int positionStart, int itemCount) {
        updateItemTypesMap();
        notifyItemRangeInserted(positionStart, itemCount);
    }

    private void onItemRemoved(int position) {
        updateItemTypesMap();
        notifyItemRemoved(position);
    }

    private void onItemRangeRemoved(int positionStart, int itemCount) {
        updateItemTypesMap();
        notifyItemRangeRemoved(positionStart, itemCount);
    }


    public boolean isNeedShowBasket() {
        // Shows the basket when the current step has met its minimum and either every ItemOption
        // has an entry or no next step exists, or when the procedure has finished, or when a
        // picked element ends the chain.
        return ((isFinalStep() || getNextOptionIndex() == null) && isSelectedEnough()) || isChoiceProcedureCompleted() || !hasOptionsToChoose();
    }

    public boolean canWeShowNextPanel() {
        if (SelectedItemExtensionsKt.getCurrentOptionIndex(selectedItems) == null) {
            return false;
        }
        int selected = SelectedItemExtensionsKt.getCurrentSelectedItem(selectedItems).getSelectedElements().size();
        ItemOption io = SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData);
        // A step with minimum and maximum both 1 never shows the next panel. Otherwise the panel
        // appears once the minimum is met, e.g. minimum 1 and maximum 3 with one pick gives true.
        boolean isSingleRequiredOption = io.getMaxSelectCount() == 1 && io.getMinSelectCount() == 1;
        boolean isMinimumSelectedObtained = io.getMinSelectCount() <= selected;
        return !isSingleRequiredOption && isMinimumSelectedObtained;
    }

    public boolean shouldWeGoNextAutomatically() {
        ItemOption io = SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData);
        if (io == null) {
            return false;
        }
        int selected = SelectedItemExtensionsKt.getCurrentSelectedItem(selectedItems).getSelectedElements().size();
        // True when the current step holds exactly its maximum number of picks; with no current
        // ItemOption it is false.
        return selected == io.getMaxSelectCount();
    }

    private boolean isRadioButton() {
        return SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData).getMaxSelectCount() == 1;
    }

    private boolean isSelectedMaximumOptions(SelectedItem selectedItem) {
        return selectedItem.getSelectedElements().size() == SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData).getMaxSelectCount();
    }

    private boolean isFinalStep() {
        // Compares the number of ItemOptions in mData with the number of entries that have a
        // non-null option index.
        return getTotalOptionsCount() == getSelectedOptionsCount();
    }

    private boolean isSelectedEnough() {
        int selected = SelectedItemExtensionsKt.getCurrentSelectedItem(selectedItems).getSelectedElements().size();
        return SelectedItemExtensionsKt.getCurrentItemOption(selectedItems, mData).getMinSelectCount() <= selected;
    }

    public boolean isChoiceProcedureCompleted() {
        return SelectedItemExtensionsKt.getCurrentOptionIndex(selectedItems) == null;
    }

    /**
     * Whether there are option set to select.
     */
    public boolean hasOptionsToChoose() {
        // With no current entry or no element list there is still something to choose. A picked
        // element whose next option is -1 ends the chain.
        SelectedItem selectedItems = SelectedItemExtensionsKt.getCurrentSelectedItem(this.selectedItems);
        if (selectedItems == null || selectedItems.getSelectedElements() == null) {
            return true;
        }

        for (OptionElement optionElement : selectedItems.getSelectedElements()) {
            if (optionElement == null) {
                continue;
            }

            if (optionElement.getNextOption() != null && optionElement.getNextOption() == -1L) {
                return false;
            }
        }

        return true;
    }

    public List<SelectedItem> getRawSelectedItems() {
        // Returns the same list the adapter uses, not a copy, so a caller's changes show up on the
        // next rebuild.
        return selectedItems;
    }

    public void setSelectedItems(List<SelectedItem> selectedItems) {
        // Null or empty input is ignored, keeping the invariant that there is always a current
        // last entry.
        if (selectedItems == null || selectedItems.isEmpty()) {
            // Cannot set null or empty as an option list
            return;
        }

        // Stores the caller's list itself, and the last entry becomes the step being edited.
        this.selectedItems = selectedItems;

        updateFlagCanEditDishes();
        onDataSetChanged();
    }

    public boolean isItemAtPositionASelectedItem(int position) {
        return (getTypeAndLocalIndexFromPosition(position).itemType == TYPE_SELECTED);
    }

    public SelectedItem getSelectedItemOption(int position) {
        TypeAndLocalIndex typeAndLocalIndex = getTypeAndLocalIndexFromPosition(position);
        // Only summary rows map to a SelectedItem, so any other row type throws.
        if (typeAndLocalIndex.itemType != TYPE_SELECTED) {
            throw new RuntimeException("This is not a position of selected item");
        }

        return selectedItems.get(typeAndLocalIndex.itemLocalIndex);
    }

    public Long getItemOptionIdForSelectedItemAtPosition(int position) {
        TypeAndLocalIndex typeAndLocalIndex = getTypeAndLocalIndexFromPosition(position);
        if (typeAndLocalIndex.itemType != TYPE_SELECTED) {
            throw new RuntimeException("This is not a position of selected item");
        }

        SelectedItem selectedItem = selectedItems.get(typeAndLocalIndex.itemLocalIndex);
        // Resolves the entry's option index back to its ItemOption in mData to return that
        // option's id.
        ItemOption itemOption = ListItemOptionExtensionsKt.getItemOption(mData, selectedItem.getOptionIndex());
        return itemOption.getId();
    }

    public int getTotalOptionsCount() {
        return mData.size();
    }

    public int getSelectedOptionsCount() {
        int count = 0;
        for (SelectedItem optionElementStatus : selectedItems) {
            if (optionElementStatus.getOptionIndex() != null) {
                count++;
            }
        }

        return count;
    }


    /***
     * Private classes
     */

    private static class TypeAndLocalIndex {
        /**
         * itemLocalIndex means, depending on the type: the element index in the current ItemOption
         * for titles, the header index, or the index into selectedItems for selected rows; it is 0
         * for the count row.
         */
        public final int itemType;
        public final int itemLocalIndex;

        public TypeAndLocalIndex(int type, int index) {
            itemType = type;
            itemLocalIndex = index;
        }
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }
}
