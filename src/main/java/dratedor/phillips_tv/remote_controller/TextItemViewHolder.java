/*
 * Keeps each row's TextView, found once by id, so the adapter can set text without another lookup.
 */
package dratedor.phillips_tv.remote_controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class TextItemViewHolder extends RecyclerView.ViewHolder {
    TextView label;

    public TextItemViewHolder(View view) {
        super(view);
        label = view.findViewById(R.id.ic_item);
    }

}
