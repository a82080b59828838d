/*
 * Holds one RecyclerView row; its ListItemBinding stays null until bind is called after
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder  extends RecyclerView.ViewHolder {
    public ListItemBinding binding;

    public BindingViewHolder(View itemView)
    {
        super(itemView);
    }

    public void bind(ListItemBinding binding){
        this.binding=binding;
    }

}
