package ie.welvitec.welvitec_android.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView holder that shows one item of its adapter's data with updateView. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken once from the item view so subclasses can resolve strings and resources in updateView.
     */
    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public abstract void updateView(Object model);
}
