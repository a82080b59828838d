/*
 * Shows the reward products in a two-column grid with a footer that counts coins down as items are
 * picked. The starting balance travels in the arguments Bundle. onCreate reads it and loads the
 * products once. onCreateView builds a new adapter over that list with this fragment as its
 * listener, so every pick change lands in onCoinsChanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belmeria.superstore.R;

import java.util.List;

/**
 * The free gifts of SuperCoinProductActivity: the SUPER COINS category products from SQLite, with
 * the coins left after the picked quantities in the footer.
 */
public class SuperCoinsProductsFragment extends Fragment implements SuperCoinProductAdapter.CoinSelectionListener {

    public FragmentSuperCoinsProductsBinding binding;
    public ProductStore appData;
    public List<Object> products;
    public SuperCoinProductAdapter adapter;
    public int coinBalance;

    //required public constructor
    public SuperCoinsProductsFragment() {
    }

    /**
     * Create the fragment with this method: onCreate reads coin_balance from the arguments, and a
     * fragment made with the plain constructor has none, so getArguments() would return null.
     */
    public static SuperCoinsProductsFragment newInstance(int coinBalance) {
        SuperCoinsProductsFragment fragment = new SuperCoinsProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("coin_balance", coinBalance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coinBalance = getArguments().getInt("coin_balance");
        appData = new ProductStore(getContext());
        products = appData.getProductsByCategory("SUPER COINS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSuperCoinsProductsBinding.inflate(inflater, container, false);
        // The picks live in the adapter, so a rebuilt view starts with no picks and the full
        // balance.
        adapter = new SuperCoinProductAdapter(getContext(), products, coinBalance, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        binding.superCoinBalanceTv.setText(String.valueOf(coinBalance));
        // Redeeming is not built: the code has no place that writes a SuperCoins order.
        binding.button.setOnClickListener(v ->
                Toast.makeText(getContext(), R.string.comming_soon, Toast.LENGTH_SHORT).show());
        return binding.getRoot();
    }

    @Override
    public void onCoinsChanged(int coinsLeft) {
        // coinsLeft already has every pick subtracted, so the footer only displays it.
        binding.superCoinBalanceTv.setText(String.valueOf(coinsLeft));
    }
}
