/*
 * Shows a list of stores, each row with a name, an address and a status icon, and tracks one
 * optional choice through the pair currentPosition and selected. A row tap updates that pair
 * through setCurrentPosition. It calls the registered OnItemClickListener only when nothing was
 * selected before the tap. It then redraws every row, so onBindViewHolder repaints all icons from
 * the shared state.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.module_customer.R;

public class SelectStoreAdapter extends RecyclerView.Adapter<SelectStoreAdapter.StoreHolder> {
    public List<StoreBean> stores ;
    public Context context;
    /**
     * Index of the last tapped row; it only counts as chosen while selected is true.
     */
    public int currentPosition = 0;
    public boolean selected = false;

    public OnItemClickListener onItemClickListener;
    public SelectStoreAdapter(Context context , List<StoreBean> stores){
        this.context = context ;
        this.stores = stores;
    }
    @NonNull
    @Override
    public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_store_layout, null, false);

        return new StoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tvStoreTitle.setText(stores.get(position).getStoreName());
        holder.tvStoreLocation.setText(stores.get(position).getAddress());

        // Both conditions are checked because currentPosition keeps its old value after the row is
        // deselected.
        if(getCurrentPosition() == position && selected){
            holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_store_clicked));
        }else{
            holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_store_unclick));
        }


        // Example: with nothing selected, a tap on row 2 selects position 2 and sends store 2 to
        // the listener. A second tap on row 2 sets selected to false. A tap on row 3 instead
        // selects row 3 without calling the listener. The position used is the one captured when
        // the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if(!selected){
                setCurrentPosition(position, true);
                if(onItemClickListener!= null){
                    onItemClickListener.onItemClick(stores.get(position), position);
                }
            }else {
                if(getCurrentPosition() == position){
                    setCurrentPosition(position, false);
                }else{
                    setCurrentPosition(position, true);
                }
            }
            // A full refresh is used so the previously chosen row also goes back to the unclicked
            // icon.
            notifyDataSetChanged();
        });
    }

    public void setCurrentPosition(int currentPosition, boolean selected){
        this.currentPosition = currentPosition;
        this.selected = selected;
    }
    public final int getCurrentPosition(){
        return this.currentPosition;
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return stores == null ? 0 : stores.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
    public class StoreHolder extends RecyclerView.ViewHolder {
        public ImageView imgStatus;
        public ImageView imgStore;
        public TextView tvStoreTitle;
        public TextView tvStoreLocation;
        public StoreHolder(@NonNull View itemView) {
            super(itemView);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            imgStore = itemView.findViewById(R.id.imgStore);
            tvStoreTitle = itemView.findViewById(R.id.tvStoreTitle);
            tvStoreLocation = itemView.findViewById(R.id.tvStoreLocation);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(StoreBean storeBean, int position);
    }
}
