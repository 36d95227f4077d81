/*
 * Shows device-type names as image buttons. onCreateViewHolder inflates dratedor_device_item, and
 * onBindViewHolder picks a drawable from the row's string and sizes the image from the screen's
 * pixel dimensions. A tap reports the row's position to the ItemClickListener given at
 * construction. The items list is held by reference from the caller and can be replaced with
 * setItems.
 */
package app.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dratedor.phillips_tv.remote_controller.R;

import helper.ItemClickListener;

import java.util.ArrayList;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
    ArrayList<String> items = new ArrayList<>();
    private Context context;
    private ItemClickListener listener;

    public DeviceAdapter(Context context,ArrayList<String> items,ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener=listener;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, final int position) {

        // These are the raw pixel sizes of the whole display, not of the RecyclerView, and every
        // size below is derived from them.
        int width=context.getResources().getDisplayMetrics().widthPixels;
        int height=context.getResources().getDisplayMetrics().heightPixels;


          // Only these five exact, case-sensitive strings set an image; any other string leaves
          // the image view with whatever it last showed.
          switch (items.get(position)) {

              case "DVDPlayers":
                  holder.image.setImageResource(R.drawable.dvd_btn);
                  break;

              case "BluRayPlayers":
                  holder.image.setImageResource(R.drawable.bluray_btn);
                  break;
              case "HomeTheater":
                  holder.image.setImageResource(R.drawable.homethatre_btn);
                  break;
              case "TV":
                  holder.image.setImageResource(R.drawable.tv_btn);
                  break;
              case "SoundBar":
                  holder.image.setImageResource(R.drawable.soundbar_btn);
                  break;
          }

        // Sizes are scaled from a 1080x1920 reference layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width *549/1080, height *495/1920);
        // Integer division truncates: on a 720x1280 display the image is 366x330, and the margin
        // 720*10/1080 = 6.67 becomes 6 on each side.
        int margine=width *10/1080;
        params.setMargins(margine,margine,margine,margine);

        holder.image.setLayoutParams(params);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dratedor_device_item, parent, false);

        return new DeviceViewHolder(view);
    }

    /**
     * Swaps the list reference read by getItemCount and onBindViewHolder; no notify call is made
     * here.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
