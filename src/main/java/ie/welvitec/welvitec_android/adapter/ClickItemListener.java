package ie.welvitec.welvitec_android.adapter;

/** Told which row of a list was tapped. */
public interface ClickItemListener {
    /**
     * position is the adapter index of the tapped row.
     */
    void clickedItem(int position);
}
