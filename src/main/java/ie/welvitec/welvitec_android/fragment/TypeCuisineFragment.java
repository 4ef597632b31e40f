/*
 * A cuisine picker that receives its list as a Gson JSON string in the arguments and shows it in a
 * RecyclerView. The list has an extra first row for all cuisines. A tap writes the chosen type, or
 * null for all, into the CuisineTypeViewModel scoped to the activity, so other fragments of the
 * same activity can observe it, then goes back. ButterKnife binds the list in onCreateView and the
 * Unbinder releases it in onDestroyView.
 */
package ie.welvitec.welvitec_android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.CuisineType;
import ie.welvitec.welvitec_android.view_model.CuisineTypeViewModel;

/**
 * Cuisine filter: lists the cuisine types given as a JSON argument; picking one (or the first row, all cuisines)
 * sets the activity's CuisineTypeViewModel and goes back to the restaurant list.
 */
public class TypeCuisineFragment extends BaseFragment {

    public static final String ARG_CUISINE_TYPES = "cuisine_types";

    @BindView(R.id.rv_cuisine)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;

    /**
     * The list travels as a JSON string, and initActions reads it back as a CuisineType array with
     * Gson. A null list becomes "null", which initActions turns into an empty list.
     */
    public static Bundle arguments(List<CuisineType> cuisineTypes) {
        Bundle args = new Bundle();
        args.putString(ARG_CUISINE_TYPES, new Gson().toJson(cuisineTypes));
        return args;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragement_list_type_cuisine;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView field to the view the base class inflated; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        // No arguments gives an empty array. A missing key or a "null" string makes Gson return
        // null, which the next line also turns into an empty array.
        CuisineType[] types = getArguments() == null ? new CuisineType[0]
                : new Gson().fromJson(getArguments().getString(ARG_CUISINE_TYPES), CuisineType[].class);
        List<CuisineType> cuisineTypes = Arrays.asList(types == null ? new CuisineType[0] : types);
        // Scoped to the activity rather than to this fragment, so the value set here outlives the
        // fragment after goBack().
        CuisineTypeViewModel viewModel = new ViewModelProvider(requireActivity()).get(CuisineTypeViewModel.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Row 0 is the all-cuisines row with a null type, and every other row is shifted
                // by one: row 3 shows cuisineTypes.get(2).
                CuisineType type = position == 0 ? null : cuisineTypes.get(position - 1);
                ((TextView) holder.itemView).setText(type == null ? getString(R.string.all_cuisines) : type.getName());
                holder.itemView.setOnClickListener(v -> {
                    viewModel.getLiveData().setValue(type);
                    goBack();
                });
            }

            @Override
            public int getItemCount() {
                // One row more than the list for the all-cuisines row, so an empty list still
                // shows one row.
                return cuisineTypes.size() + 1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never bound.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
