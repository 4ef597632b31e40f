/*
 * Holds the app-wide shopping basket as a lazily created singleton: the selected menu items, the
 * restaurant they come from and a pre-order key. Adding and removing items stamps the last basket
 * change time in AppSettings, and that time goes back to 0 when the basket empties. Price and
 * deposit totals are summed in BigDecimal over each item's base value plus the option elements
 * whose ids it has selected. Availability checks go through BasketHelper.checkUpdates:
 * getListOfValidatedItems gathers items to drop in deletedItems, and removeItemsNotAvailable
 * removes them. The whole object is saved to and restored from SharedPreferences as Gson JSON.
 */
package ie.welvitec.welvitec_android.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.gson.Gson;

import ie.welvitec.welvitec_android.WelvitecApplication;
import ie.welvitec.welvitec_android.dao.model.OptionElement;
import ie.welvitec.welvitec_android.dao.model.SectionItem;
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory;
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService;
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption;
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem;
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt;
import ie.welvitec.welvitec_android.fragment.basket.BasketHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public class Basket {
    private static Basket INSTANCE;

    /**
     * Items currently in the basket; getProducts hands out this same list, so callers read and
     * change it directly.
     */
    private List<SelectedSectionItem> listOfItems = new ArrayList<>();
    /**
     * Items marked for removal by getListOfValidatedItems; addDeletedItem ignores duplicates, and
     * removeItemsNotAvailable empties the list after using it.
     */
    private List<SelectedSectionItem> deletedItems = new ArrayList<>();
    private RestaurantKt restaurantKt;
    private String preOrderKey = null;

    private Basket() {
    }

    /**
     * Double-checked creation that locks on the AppSettings class object, so it is serialized with
     * any other code locking that same class.
     */
    public static Basket getInstance() {
        if (INSTANCE == null) {
            synchronized (AppSettings.class) {
                if (INSTANCE == null)
                    INSTANCE = new Basket();
            }
        }
        return INSTANCE;
    }

    public boolean hasItems() {
        return listOfItems.size() > 0;
    }

    /**
     * The restaurant is replaced even if items from another one are already present. A null
     * product leaves the list unchanged, but the restaurant and change time are still updated.
     */
    public synchronized void addProduct(SelectedSectionItem product, RestaurantKt restaurantKt) {
        setRestaurantKt(restaurantKt);
        setProduct(product);
        AppSettings.getInstance().setLastTimeChangingBasket(System.currentTimeMillis());
        Timber.d("added product %s", product.toString());
    }

    /**
     * The change time is reset to 0, as checkIfEmpty does when the last item goes; preOrderKey and
     * deletedItems are left untouched.
     */
    public synchronized void clearBasket() {
        setRestaurantKt(null);
        listOfItems.clear();
        AppSettings.getInstance().setLastTimeChangingBasket(0);
        Timber.d("Basket has been cleared and current restaurant set to null");
    }

    /**
     * This function iterates through products and calculate prices.
     *
     * @return total price
     */
    synchronized public double getTotalProductsPrice() {
        // Example: a base price of 9.5 with one selected option element at 1.2 gives 10.7.
        // BigDecimal.valueOf goes through the double's decimal text, so the sum avoids binary
        // rounding drift until the final doubleValue.
        BigDecimal priceTemp = BigDecimal.ZERO;
        for (SelectedSectionItem product : getProducts()) {
            priceTemp = priceTemp.add(BigDecimal.valueOf(product.getSectionItem().getPrice()));
            for (SelectedItemOption selectedItemOption : product.getSelectedItemOptions()) {
                for (OptionElement optionElement : selectedItemOption.getItemOption().getOptionElements()) {
                    // An element counts once for each time it appears in the option's element
                    // list, however often its id repeats in the selected ids.
                    if (selectedItemOption.getOptionElementIds().contains(optionElement.getId()))
                        priceTemp = priceTemp.add(BigDecimal.valueOf(optionElement.getPrice()));
                }
            }
        }
        return priceTemp.doubleValue();
    }

    /**
     * This function iterates through products and returns the total deposit return fee for the current Basket.
     *
     * @return total deposit return fee
     */
    synchronized public double getTotalDepositReturnFee() {
        BigDecimal depositReturnFeeTemp = BigDecimal.ZERO;

        for (SelectedSectionItem product : getProducts()) {
            // The fee is a nullable Double where null adds nothing, so an item with no fees
            // anywhere contributes 0.
            Double depositReturnFee = product.getSectionItem().getDepositReturnFee();
            if (depositReturnFee != null) {
                depositReturnFeeTemp = depositReturnFeeTemp.add(BigDecimal.valueOf(depositReturnFee));
            }
            for (SelectedItemOption selectedItemOption : product.getSelectedItemOptions()) {
                for (OptionElement optionElement : selectedItemOption.getItemOption().getOptionElements()) {
                    if (selectedItemOption.getOptionElementIds().contains(optionElement.getId())) {
                        Double optionDepositReturnFee = optionElement.getDepositReturnFee();
                        if (optionDepositReturnFee != null) {
                            depositReturnFeeTemp = depositReturnFeeTemp.add(BigDecimal.valueOf(optionDepositReturnFee));
                        }
                    }
                }
            }
        }

        return depositReturnFeeTemp.doubleValue();
    }

    /**
     * Builds a new BasketHelper on every call; the checked list only replaces the basket contents
     * when checkForUpdates passes it to setProducts.
     */
    public List<SelectedSectionItem> getUpdatedItems() {
        MenuDBService menuDBService = DaoServiceFactory.getInstance().getService(MenuDBService.class);
        BasketHelper basketHelper = new BasketHelper(menuDBService);
        return basketHelper.checkUpdates(listOfItems);
    }

    /**
     * Order matters: items marked earlier are removed first, then the remaining options drop their
     * stale update markers, and only then is the basket re-checked against the menu DB.
     */
    public void resetUpdatesView() {
        removeItemsNotAvailable();
        clearUpdatesIfNeeded();
        checkForUpdates();
    }

    /**
     * Unavailable option elements are stripped from each item first, then the item is sorted. It
     * goes to deletedItems if its own availability changed or a required option element is now
     * unavailable; otherwise it is returned. listOfItems is not changed here.
     */
    public List<SelectedSectionItem> getListOfValidatedItems() {
        List<SelectedSectionItem> productToReorder = new ArrayList<>();
        for (SelectedSectionItem selectedSectionItem : listOfItems) {
            removeOptionElementsIdsIfNeeded(selectedSectionItem);

            if (selectedSectionItem.getChangeType() == ItemChangeType.ITEM_AVAILABILITY) {
                addDeletedItem(selectedSectionItem);
            } else if (!shouldRemovedItem(selectedSectionItem)) {
                productToReorder.add(selectedSectionItem);
            } else {
                addDeletedItem(selectedSectionItem);
            }
        }
        return productToReorder;

    }

    public void removeOptionElementsIdsIfNeeded(SelectedSectionItem selectedSectionItem) {
        for (SelectedItemOption selectedItemOption : selectedSectionItem.getSelectedItemOptions()) {
            selectedItemOption.removedOptionsElementIdsNotAvailable();
        }
    }

    /**
     * Returns true as soon as any selected option reports OPTION_ELEMENT_AVAILABILITY_REQUIRED; an
     * item with no options gives false.
     */
    public boolean shouldRemovedItem(SelectedSectionItem selectedSectionItem) {
        boolean shouldRemoveItem = false;
        for (SelectedItemOption selectedItemOption : selectedSectionItem.getSelectedItemOptions()) {
            if (selectedItemOption.getChangeType() == ItemChangeType.OPTION_ELEMENT_AVAILABILITY_REQUIRED) {
                shouldRemoveItem = true;
                break;
            }
        }
        return shouldRemoveItem;
    }

    public void addDeletedItem(SelectedSectionItem selectedSectionItem) {
        if (!deletedItems.contains(selectedSectionItem))
            deletedItems.add(selectedSectionItem);
    }

    /**
     * Removal matches by equals and drops the first equal entry for each marked item. The marks
     * are then cleared, so each one applies only once. checkIfEmpty is not called here, so the
     * restaurant and change time stay even if the basket ends up empty.
     */
    public void removeItemsNotAvailable() {
        for (SelectedSectionItem itemToRemove : deletedItems) {
            if (listOfItems.size() > 0)
                listOfItems.remove(itemToRemove);
        }
        deletedItems.clear();
    }

    public void clearUpdatesIfNeeded() {
        for (SelectedSectionItem item : getProducts()) {
            for (SelectedItemOption selectedItemOption : item.getSelectedItemOptions()) {
                selectedItemOption.clearOptionUpdatesIfNeeded();
            }
        }
    }

    public String getPreOrderKey() {
        return preOrderKey;
    }

    public void setPreOrderKey(String preOrderKey) {
        this.preOrderKey = preOrderKey;
    }

    public RestaurantKt getRestaurantKt() {
        return restaurantKt;
    }

    public void setRestaurantKt(RestaurantKt restaurantKt) {
        this.restaurantKt = restaurantKt;
    }

    /**
     * Scans from the end, so when several entries share the section item id, the one added most
     * recently is removed. If no id matches, nothing is removed, but checkIfEmpty still runs and
     * refreshes the change time.
     */
    public void removeProduct(SectionItem mSectionItem) {
        int index = -1;
        for (int i = listOfItems.size() - 1; i >= 0; i--) {
            if (listOfItems.get(i).getSectionItem().getId().equals(mSectionItem.getId())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            listOfItems.remove(index);
        }
        checkIfEmpty();
    }

    public void removeProduct(SelectedSectionItem selectedSectionItem) {
        // Matches whole selections by equals rather than by id, again removing the last equal
        // entry.
        int index = CollectionsKt.indexOfLast(listOfItems, (selectedItem) -> selectedItem.equals(selectedSectionItem));

        if (index >= 0) {
            listOfItems.remove(index);
        }
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (listOfItems.size() == 0) {
            setRestaurantKt(null);
            AppSettings.getInstance().setLastTimeChangingBasket(0);
        } else
            AppSettings.getInstance().setLastTimeChangingBasket(System.currentTimeMillis());
    }

    public boolean isEmpty() {
        return getProducts().isEmpty();
    }

    public List<SelectedSectionItem> getProducts() {
        return listOfItems;
    }

    /**
     * Clears and refills the existing list object instead of swapping it out, so lists already
     * obtained from getProducts see the new contents.
     */
    synchronized public void setProducts(ArrayList<SelectedSectionItem> products) {
        this.listOfItems.clear();
        this.listOfItems.addAll(products);
    }

    public void setProduct(SelectedSectionItem product) {
        if (product != null)
            this.listOfItems.add(product);
    }

    public void saveBasket() {
        // Gson writes the instance fields, including deletedItems, restaurantKt and preOrderKey,
        // but skips the static INSTANCE; apply commits the edit in the background.
        String json = new Gson().toJson(this);

        SharedPreferences.Editor editor = WelvitecApplication.application.getApplicationContext()
                .getSharedPreferences("pref_basket_cache", Context.MODE_PRIVATE).edit();

        editor.putString("basket_cache_key", json);
        editor.apply();
    }

    public void restoreBasket() {
        String json = WelvitecApplication.application.getApplicationContext()
                .getSharedPreferences("pref_basket_cache", Context.MODE_PRIVATE)
                .getString("basket_cache_key", "");

        // If nothing is stored, the default "" comes back and the current singleton is kept.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Replaces the singleton with a new deserialized object: later getInstance calls return
        // it, while references obtained earlier still point to the old one.
        INSTANCE = new Gson().fromJson(json, Basket.class);
    }

    public void checkForUpdates() {
        //check for updates
        setProducts(Lists.newArrayList(getUpdatedItems()));
    }

    public boolean isTheSameMenuV2(Long menuId) {
        // The restaurant keeps its menu id as a string, so it is compared with the Long's decimal
        // text; for example, 42L matches "42". Any null gives false.
        return restaurantKt != null && restaurantKt.getMenuId() != null && menuId != null && restaurantKt.getMenuId().equals(menuId.toString());
    }
}
