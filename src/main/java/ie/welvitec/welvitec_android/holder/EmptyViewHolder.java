package ie.welvitec.welvitec_android.holder;

import android.view.View;

/** Holder of a row whose view is shown as given (e.g. a header view), with nothing to bind. */
public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Nothing to bind: the row's view is shown as it was given.
     */
    @Override
    public void updateView(Object model) {
    }
}
