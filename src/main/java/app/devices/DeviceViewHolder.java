package app.devices;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dratedor.phillips_tv.remote_controller.R;

/**
 * Holds the single image of a dratedor_device_item row, found by id img_sel.
 */
class DeviceViewHolder extends RecyclerView.ViewHolder {

    ImageView image;
    public DeviceViewHolder(View view) {
        super(view);

        image = (ImageView)view.findViewById(R.id.img_sel);


    }
 }
