package ie.welvitec.welvitec_android.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.databinding.NestedScrollWithToolbarBinding;

/**
 * A screen with its own header (back button, title, menu button) in place of the activity toolbar
 * ({@code nested_scroll_with_toolbar}). The title is shown big at the top of the scrolling content and
 * small in the header once the big one has scrolled away.
 */
public abstract class CollapsedToolbarFragment extends BaseFragment {

    protected NestedScrollWithToolbarBinding toolbarBinding;

    private boolean mTitleVisible = true;
    private boolean mOnlySmallTitle = false;
    private final Rect mVisibleRect = new Rect();

    @Override
    protected void attachToActivity() {
        // The binding is created first because inflateView, setTitle and updateTitles all read it
        // without a null check.
        toolbarBinding = NestedScrollWithToolbarBinding.inflate(getLayoutInflater());
        toolbarBinding.backBtn.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbarBinding.menuBtn.setImageResource(R.drawable.ic_menu_black);
        toolbarBinding.backBtn.setOnClickListener(v -> goBack());
        toolbarBinding.menuBtn.setOnClickListener(v -> onSettingsButtonClicked());
        super.attachToActivity();
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // The activity toolbar is hidden, and the header in nested_scroll_with_toolbar takes its
        // place.
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Puts the screen's view into the scrolling content under the header.
     *
     * @return the view of the screen
     */
    public View inflateView(View root, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toolbarBinding.content.addView(root, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The titles are settled once the content is attached, because the big title's parent
        // decides which title shows.
        updateTitles();
        return toolbarBinding.getRoot();
    }

    /**
     * Puts the screen's view, which scrolls by itself, under the header. Without a content view to hold the big
     * title only the small title is shown.
     *
     * @return the view of the screen
     */
    public View inflateViewWithoutNestedScroll(View root, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateViewWithoutNestedScroll(root, inflater, container, savedInstanceState, null);
    }

    /**
     * Puts the screen's view, which scrolls by itself, under the header and the big title at the top of
     * {@code content} (the screen's scrolling content).
     *
     * @return the view of the screen
     */
    public View inflateViewWithoutNestedScroll(View root, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                               @Nullable ViewGroup content) {
        View nestedScroll = toolbarBinding.nestedScroll;
        // The nested scroll is replaced by root at the same index and with the same layout params,
        // so root takes its slot in the layout.
        ViewGroup parent = (ViewGroup) nestedScroll.getParent();
        int index = parent.indexOfChild(nestedScroll);
        ViewGroup.LayoutParams params = nestedScroll.getLayoutParams();
        parent.removeView(nestedScroll);
        parent.addView(root, index, params);

        TextView bigTitle = toolbarBinding.toolbarTitleBig;
        ((ViewGroup) bigTitle.getParent()).removeView(bigTitle);
        if (content != null) {
            content.addView(bigTitle, 0);
        }
        updateTitles();
        return toolbarBinding.getRoot();
    }

    /**
     * The view whose scrolling moves the big title away.
     */
    public View getNestedScroll() {
        return toolbarBinding.nestedScroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every scroll checks again whether the big title is still wholly on screen.
        getNestedScroll().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateTitles());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, so setTitle and the other title setters must not
        // be called after onDestroyView.
        toolbarBinding = null;
    }

    /**
     * The header's menu button; by default it opens the side drawer.
     */
    public void onSettingsButtonClicked() {
        openDrawerMenu();
    }

    public void setTitle(@StringRes int titleId) {
        setTitle(getString(titleId));
    }

    public void setTitle(String title) {
        toolbarBinding.toolbarTitleBig.setText(title);
        toolbarBinding.toolbarTitleSmall.setText(title);
        updateTitles();
    }

    /**
     * Shows the title only in the header.
     */
    public void setVisibleOnlySmallTitle() {
        mOnlySmallTitle = true;
        updateTitles();
    }

    public void setVisibilityTitleToolbar(boolean visible) {
        mTitleVisible = visible;
        updateTitles();
    }

    /**
     * Hidden: the big title is GONE and the small one INVISIBLE. Small only, or a big title with
     * no parent: the small title is fully opaque. Otherwise the small title has alpha 0 while the
     * big one is wholly visible and 1 as soon as any part has scrolled off.
     */
    private void updateTitles() {
        TextView bigTitle = toolbarBinding.toolbarTitleBig;
        TextView smallTitle = toolbarBinding.toolbarTitleSmall;
        if (!mTitleVisible) {
            bigTitle.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the small title keeps its space in the header.
            smallTitle.setVisibility(View.INVISIBLE);
            return;
        }
        smallTitle.setVisibility(View.VISIBLE);
        if (mOnlySmallTitle || bigTitle.getParent() == null) {
            bigTitle.setVisibility(View.GONE);
            smallTitle.setAlpha(1f);
            return;
        }
        bigTitle.setVisibility(View.VISIBLE);
        smallTitle.setAlpha(isWhollyVisible(bigTitle) ? 0f : 1f);
    }

    private boolean isWhollyVisible(View view) {
        if (!view.isLaidOut()) {
            // Before the first layout there is nothing to measure, so the title counts as visible
            // and the small title stays hidden at the start.
            return true;
        }
        // Example: a 48 px title with 20 px scrolled away has a visible rect 28 px high, which is
        // not 48, so the small title shows. The rect call returns false when nothing of the view
        // is visible.
        return view.getLocalVisibleRect(mVisibleRect) && mVisibleRect.height() == view.getHeight();
    }
}
