/*
 * Shows the combo products linked to one item in a bottom sheet that opens at full height.
 * newInstance stores the item id in the arguments, and onCreateView inflates the binding.
 * onViewCreated reads the id back, looks up the item, resolves its ten combo slots through
 * addComboItem into one list, and hands that list to a vertical RecyclerView. When the dialog is
 * shown, its show listener stretches the sheet to the display height and expands it. The close
 * button dismisses the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ComboBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it stays null until the view has been
     * inflated.
     */
    public ComboSheetBinding binding;

    /**
     * The id is stored under the key "item_id", which onViewCreated reads back. If the fragment is
     * created any other way, getArguments() is null and onViewCreated throws.
     */
    public static ComboBottomSheetFragment newInstance(String itemId) {
        ComboBottomSheetFragment fragment = new ComboBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Each call adds zero or one product. Null or empty ids are skipped, and so are ids the store
     * cannot resolve. A resolved product has its cart button and out-of-stock display switched off
     * and its stock indicator set to "combo" before it is appended, so list order follows call
     * order.
     */
    public void addComboItem(ProductStore productStore, String child_item, List<Object> products) {
        if (!TextUtils.isEmpty(child_item)) {
            Product product = productStore.getProductByAnyItemId(child_item);
            if (product != null) {
                product.setShowAddToCartBtn(false);
                product.setShowOutOfStock(false);
                product.setStock_ind("combo");
                products.add(product);
            }
        }
    }


    @Override
    public void dismiss(){
        super.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);


        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Runs each time the dialog is shown.
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                // The id is the Material bottom sheet container. If the lookup finds nothing,
                // BottomSheetBehavior.from throws.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

                // The sheet's height becomes the full display height in pixels, for example 2340
                // on a 1080x2340 screen. The behavior is then forced to expanded, so the sheet
                // opens at that height instead of its collapsed peek.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int windowHeight = displayMetrics.heightPixels;
                if (layoutParams != null) {
                    layoutParams.height = windowHeight;
                }
                bottomSheet.setLayoutParams(layoutParams);

                // Expand the bottom sheet
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ComboSheetBinding.inflate
                (inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String item_id = getArguments().getString("item_id");

        ProductStore productStore = new ProductStore(getContext());
        // If this lookup returns null, the first getCombo call below throws.
        Product product = productStore.getProductByChildItem(item_id);

        List<Object> products = new ArrayList<>();

        // Slots are read in order from 1 to 10, so the list holds at most ten products. For
        // example, if combo1 is "A", combo2 is empty and combo3 is an unknown id, the list holds
        // one item.
        addComboItem(productStore, product.getCombo1(), products);
        addComboItem(productStore, product.getCombo2(), products);
        addComboItem(productStore, product.getCombo3(), products);
        addComboItem(productStore, product.getCombo4(), products);
        addComboItem(productStore, product.getCombo5(), products);
        addComboItem(productStore, product.getCombo6(), products);
        addComboItem(productStore, product.getCombo7(), products);
        addComboItem(productStore, product.getCombo8(), products);
        addComboItem(productStore, product.getCombo9(), products);
        addComboItem(productStore, product.getCombo10(), products);


        // Falls back to "en" when no language is stored. The adapter receives this code together
        // with the list.
        String lang_code = PreferenceStore.getString("APP_LANG", "en");

        ProductAdapter productAdapter = new ProductAdapter(getContext(), products, lang_code);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(productAdapter);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
