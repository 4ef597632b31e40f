/*
 * Keeps the contacts in one list owned by the adapter, which counts rows from it, while subclasses
 * build and bind the views.
 */
package ie.welvitec.welvitec_android.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ie.welvitec.welvitec_android.model.UserContact;

import java.util.ArrayList;
import java.util.List;

/** A list of phone-book contacts, filled through getList(); the subclass draws the rows and section headers. */
public abstract class ContactBaseSectionRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ClickItemListener mItemListener;

    private final List<UserContact> mList = new ArrayList<>();

    public ContactBaseSectionRecyclerAdapter(ClickItemListener listener) {
        this.mItemListener = listener;
    }

    /**
     * Returns the live list, so callers fill or clear it in place and must then notify the
     * adapter.
     */
    public List<UserContact> getList() {
        return mList;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public UserContact getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
