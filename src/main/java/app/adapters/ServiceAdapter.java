/*
 * Binds a list of ServiceItem to RecyclerView cells. onCreateViewHolder inflates item_service once
 * per holder. onBindViewHolder writes the name and lets Glide load item.icon into the reused
 * ImageView. Each holder keeps a reference back to its adapter, so its own click handler can reach
 * the listener. Clicks are reported only as positions, and the caller maps them back into its
 * items list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.passportsizephoto.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.ServiceItem;

/**
 * Grid of promoted apps: each cell shows the app's icon and name; a tap reports its position.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceHolder> {

    /**
     * Receives the adapter position of the tapped cell; the caller indexes its own list with it.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    public final ArrayList<ServiceItem> items;
    public final ItemClickListener listener;

    public ServiceAdapter(Context context, ArrayList<ServiceItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
        return new ServiceHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        ServiceItem item = items.get(position);
        holder.name.setText(item.name);
        Glide.with(context).load(item.icon).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Used only to reach the adapter's listener at click time.
         */
        public final ServiceAdapter adapter;
        public final ImageView icon;
        public final TextView name;

        public ServiceHolder(ServiceAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            icon = (ImageView) view.findViewById(R.id.service_icon);
            name = (TextView) view.findViewById(R.id.service_name);
            // The whole cell is the click target. It is registered once, when the holder is
            // created, not on each bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it follows the list as bound now.
            adapter.listener.onItemClick(getAdapterPosition());
        }
    }
}
