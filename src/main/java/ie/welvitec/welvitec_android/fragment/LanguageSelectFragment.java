/*
 * Lists the languages from the app config and applies the one the user taps. initActions binds the
 * views with ButterKnife, then hands the list to LanguageAdapter, using an empty list when the
 * config has none. Each row's check mark comes from LanguageSelectHelper comparing the row's id
 * with the current language. Tapping a row builds a Locale from that id through LocaleProvider,
 * passes it to LanguageSelectHelper.setLocale and recreates the activity.
 */
package ie.welvitec.welvitec_android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.data.dto.app.LanguageDTO;
import ie.welvitec.welvitec_android.databinding.LanguageItemBinding;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.provider.LocaleProvider;
import ie.welvitec.welvitec_android.util.LanguageSelectHelper;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * The languages the white label offers (from the drawer); the chosen one is kept and the screen restarts in it.
 */
public class LanguageSelectFragment extends BaseFragment {

    RecyclerView mRecyclerView;

    /**
     * Both are fetched from Koin when the fragment is constructed, not when the view is created,
     * so their definitions must already be registered at that point.
     */
    private final LanguageSelectHelper languageSelectHelper = KoinJavaComponent.get(LanguageSelectHelper.class);
    private final LocaleProvider localeProvider = KoinJavaComponent.get(LocaleProvider.class);

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_select_language;
    }

    @Override
    protected void setToolbarTitle() {
        super.setToolbarTitle();
        mToolbar.setTitle(R.string.Language);
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        super.initActions(savedInstanceState);
        // Binding must come before mRecyclerView is used on the following lines.
        ButterKnife.bind(this, requireView());
        List<LanguageDTO> languages = AppSettings.getInstance().getAppConfig().getSupportedLanguages();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A null list from the config gives an empty screen rather than a failure in getItemCount.
        mRecyclerView.setAdapter(new LanguageAdapter(languages != null ? languages : new ArrayList<>()));
    }

    private void selectLanguage(LanguageDTO language) {
        // The activity and the new Locale go to the helper first. recreate() then rebuilds the
        // activity, and this fragment with it, so every view is built again.
        languageSelectHelper.setLocale(requireActivity(), localeProvider.createLocale(language.getLanguageId()));
        requireActivity().recreate();
    }

    private class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

        private final List<LanguageDTO> languages;

        LanguageAdapter(List<LanguageDTO> languages) {
            this.languages = languages;
        }

        @NonNull
        @Override
        public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LanguageHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
            LanguageDTO language = languages.get(position);
            holder.binding.tvLanguageName.setText(language.getLanguageName());
            // A row is checked when the helper matches its id against the current system language.
            // Nothing in the adapter keeps this to one row, so several rows or none may be
            // checked.
            holder.binding.statusLanguageIcon.setChecked(languageSelectHelper.matchesCurrentSystemLang(language.getLanguageId()));
            // The icon takes no taps itself. Selection happens only through the mainDataGroup
            // listener.
            holder.binding.statusLanguageIcon.setClickable(false);
            // The lambda captures the language at this position. A recycled holder gets a fresh
            // listener on each bind, so it never keeps the old row's language.
            holder.binding.mainDataGroup.setOnClickListener(v -> selectLanguage(language));
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }

        class LanguageHolder extends RecyclerView.ViewHolder {
            final LanguageItemBinding binding;

            LanguageHolder(LanguageItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
