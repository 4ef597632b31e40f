package ie.welvitec.welvitec_android.features.menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.features.menu.view.menu.data.HeaderListItem;

/**
 * Taps on the rows of the menu list: a dish's "+" / "-" / row, and a section header (expand or collapse).
 */
public interface MenuItemCallback {

    /**
     * concessionStoreId is the store the dish belongs to.
     */
    void onAddDishClicked(SectionItem sectionItem, String concessionStoreId);

    /**
     * sectionItem may be null.
     */
    void onRemoveDishClicked(@Nullable SectionItem sectionItem);

    /**
     * @param myOwnDish true when the "+" of the row was tapped, false when the row itself
     */
    void onDishClicked(SectionItem sectionItem, int adapterPosition, boolean hasOtherVisibleItems, int lastItemPosition,
                       String concessionStoreId, boolean myOwnDish);

    /**
     * currentExpandState is the state at the moment of the tap, and the receiver decides the new
     * one.
     */
    void headerClicked(Long headerId, @NonNull HeaderListItem.ExpandState currentExpandState);
}
