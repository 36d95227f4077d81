package app.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dratedor.phillips_tv.remote_controller.R;

/**
 * Holds the label, clickable container and checkbox of one dratedor_item_select row; a missing
 * id leaves its field null.
 */
class SelectViewHolder extends RecyclerView.ViewHolder {

    TextView label;
    LinearLayout container;
    ImageView checkbox;
    public SelectViewHolder(View view) {
        super(view);

        label = (TextView)view.findViewById(R.id.ic_item_select);
        container=(LinearLayout)view.findViewById(R.id.ll);
        checkbox=(ImageView)view.findViewById(R.id.checkbox_);


    }
}
