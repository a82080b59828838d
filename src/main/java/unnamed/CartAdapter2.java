/*
 * Binds a list of Orders to cart rows. Each row inflates an OrderDetailsBinding and looks the
 * ordered item up in ProductStore by its id. It then shows a name in the chosen language with the
 * matching pack weight, the product image from Firebase Storage through Glide, the quantity, unit
 * price, line total and a struck-through MRP. The language is read once in the constructor. The
 * orders list is used by reference, so the caller must notify the adapter after changing it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.application.GlideApp;
import com.google.firebase.storage.StorageReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.firebase.Orders;

import java.util.ArrayList;

public class CartAdapter2 extends RecyclerView.Adapter<CartViewHolder> {

    /**
     * Language code read once at construction. "hi", "gu" and "mr" select the Hindi, Gujarati and
     * Marathi descriptions; any other value falls back to the order's own description.
     */
    public String language;

    public Context context;
    /**
     * The same list the caller passed in; getItemCount reports its size.
     */
    public ArrayList<Orders> orders;

    public CartAdapter2(Context context, ArrayList<Orders> orders, String orderLabel)
    {
        SuperStoreAplication.getInstance().getRootReference().getRef();
        this.context = context;
        this.orders = orders;
        language=PreferenceStore.getString("APP_LANG","en");
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView attaches the row view itself.
        OrderDetailsBinding binding = OrderDetailsBinding.inflate(LayoutInflater.from(context), parent, false);

        CartViewHolder holder  = new CartViewHolder(binding.getRoot());

        holder.setBinding(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        long item_id=orders.get(position).getItem_id();
        String orderQty=orders.get(position).getOrder_qty();
        String price=orders.get(position).getDealer_price();
        String description=orders.get(position).getItem_disc();
        String mrp=orders.get(position).getMrp();
        // Stays 0 when the dealer price is null or empty, which also makes the row total 0. A
        // non-numeric price throws NumberFormatException.
        float curr_price = 0;

        if (!TextUtils.isEmpty(price)){
             curr_price = Float.parseFloat(price);
        }


        ProductStore cartRepository = new ProductStore(context);

        // The lookup uses the item id as a string. When it returns null, the row shows the order's
        // item_disc and no image.
        Product cartItem = cartRepository.getProductByChildItem(String.valueOf(item_id));

        // The quantity string is parsed as a float and truncated, so "2.7" gives 2. A null or
        // non-numeric value throws.
        int qty = Float.valueOf(orderQty).intValue();


        if (cartItem != null){
            // Both image fields must be non-null here because trim is called on them.
            String image_folder = cartItem.getImage_folder().trim();
            String image = cartItem.getImage().trim();
            String hindioriginaldescription = cartItem.getHindi_description();
            String marathioriginaldescription = cartItem.getMarathi_description();
            String gujratioriginaldescription = cartItem.getGujrati_description();
            cartItem.getCase_size();
            String weight = cartItem.getWeight();
            String weight1 = cartItem.getWeight_1();
            String weight2 = cartItem.getWeight_2();
            String weight3 = cartItem.getWeight_3();

            // Match the ordered price against the item's pack variants
            if (!TextUtils.isEmpty(weight1) && !weight1.equalsIgnoreCase("null")) {

                // Variants are tried in the order 1, 2, 3. A later one is checked only when the
                // earlier one is present and its price differs, and a weight of "null" counts as
                // absent. Example: an order price of 45 against dealer prices 40, 45 and 50
                // selects weight2. If none match, the base weight stays.
                float selected_price = Float.parseFloat(cartItem.getDealer_price_1());

                // Exact float equality. Both sides come from Float.parseFloat, so "45.00" and "45"
                // still compare equal.
                if (curr_price == selected_price) {

                    weight = weight1;

                } else if (!TextUtils.isEmpty(weight2) && !weight2.equalsIgnoreCase("null")) {
                    selected_price = Float.parseFloat(cartItem.getDealer_price_2());

                    if (curr_price == selected_price) {
                        weight = weight2;
                    } else if (!TextUtils.isEmpty(weight3) && !weight3.equalsIgnoreCase("null")) {
                        selected_price = Float.parseFloat(cartItem.getDealer_price_3());
                        if (curr_price == selected_price) {
                            weight = weight3;
                        }
                    }


                }
            }


            // The chosen weight is appended to each localised name, so a name with weight "1 kg"
            // becomes "name - 1 kg". A null description prints as "null".
            String hindioriginaldescription1=hindioriginaldescription+" - "+weight;
            String marathioriginaldescription1=marathioriginaldescription+" - "+weight;
            String gujratioriginaldescription1=gujratioriginaldescription+" - "+weight;




            if (language.equalsIgnoreCase("hi")){
                holder.getBinding().productName.setText(hindioriginaldescription1);
            }else if (language.equalsIgnoreCase("gu")){
                holder.getBinding().productName.setText(gujratioriginaldescription1);
            }else if (language.equalsIgnoreCase("mr")){
                holder.getBinding().productName.setText(marathioriginaldescription1);
            }else {
                // Any other language shows the order's item_disc as stored, without the weight
                // suffix.
                holder.getBinding().productName.setText(description);
            }



            // The storage path is the folder and the file name joined by a slash under the app's
            // storage root.
            StorageReference storageReference = SuperStoreAplication.getInstance().getStorageRoot().child(image_folder+"/"+image);
            GlideApp.with(holder.getBinding().productImage.getContext())
                    .load(storageReference)
                    .into(holder.getBinding().productImage);
        } else {
            // A recycled row must not keep the previous item's name and picture.
            holder.getBinding().productName.setText(description);
            // Loading null still goes through Glide, which cancels any earlier request for this
            // ImageView and leaves it without an image.
            GlideApp.with(holder.getBinding().productImage.getContext()).load((Object) null).into(holder.getBinding().productImage);
        }


        // Quantity and price show the raw strings, while the total below uses the parsed values.
        holder.getBinding().totalQtyTv2.setText(orderQty);
        holder.getBinding().lblPrice.setText(price);


       // Uses the truncated quantity: price "45" with quantity "2.5" gives 45 * 2 = 90.
       float totalprice= curr_price * qty;


       holder.getBinding().totalAmtTv.setText(AppUtils.formatPrice(totalprice));
       holder.getBinding().mrp.setText(context.getResources().getString(R.string.Rs)+" "+mrp);
        // OR-ing the flag adds the strike-through and keeps the TextView's other paint flags.
        holder.getBinding().mrp.setPaintFlags(holder.getBinding().mrp.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);




    }

    @Override
    public int getItemCount() {
        return orders.size();
    }




}
