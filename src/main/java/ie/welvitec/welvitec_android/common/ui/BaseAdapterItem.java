package ie.welvitec.welvitec_android.common.ui;

/**
 * Base of the items shown by the list adapters. A RecyclerView needs a distinct id for each item;
 * subclasses override it (by default the item's hash).
 */
public abstract class BaseAdapterItem {

    public int getId() {
        // Hashes can collide, and items that are equal share an id.
        return hashCode();
    }
}
