/*
 * Base RecyclerView adapter over a list the caller owns. Subclasses make holders in
 * doCreateViewHolder; each bind passes the item at that position to the holder's updateView and,
 * when a listener is set, wires the row tap to it. A null list counts as empty.
 */
package ie.welvitec.welvitec_android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ie.welvitec.welvitec_android.holder.BaseViewHolder;

/**
 * Adapter over a list (which may hold nulls, e.g. loading placeholders): each row's holder shows its item with
 * updateView, a tap on a row is reported to the listener with the row's position.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected List<T> mData;
    protected List<View> mHeaders = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    protected Context mContext;

    public BaseRecyclerAdapter(OnItemClickListener listener, List<T> data) {
        mOnItemClickListener = listener;
        mData = data;
    }

    public void addHeader(View header) {
        mHeaders.add(header);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row; later changes to that list
     * need another notify call.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    protected abstract VH doCreateViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the parent when a holder is created, so mContext stays null until
        // the first holder is made.
        mContext = parent.getContext();
        return doCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.updateView(mData.get(position));
        if (mOnItemClickListener != null) {
            // The position is read at tap time, so it follows later moves; it is NO_POSITION (-1)
            // if the row has already been removed from the adapter.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.getBindingAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
