/*
 * Shows a list of strings as rows inflated from dratedor_item. Each bind sets the row's text and
 * font, sizes it at 1010/1080 of the screen width by 160/1920 of the height, and attaches a click
 * handler. That handler passes the row's position to the ItemClickListener.
 */
package dratedor.phillips_tv.remote_controller;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import helper.ItemClickListener;
import androidx.core.content.res.ResourcesCompat;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemViewHolder> {
    /**
     * Assigned the caller's own list instance by the constructor and by setItems.
     */
    ArrayList<String> items = new ArrayList<>();
    private Context context;
    private ItemClickListener listener;

    public TextItemAdapter(Context con,ArrayList<String> items, ItemClickListener listener) {
        this.context = con;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TextItemViewHolder holder, int position) {
        holder.label.setText(items.get(position));
        // The font is looked up again on every bind.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.montserratalternatesmedium);
        holder.label.setTypeface(typeface);
        // On a 720x1280 screen the row becomes 673x106 px.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 1010/ 1080, context.getResources().getDisplayMetrics().heightPixels * 160 / 1920);
        holder.label.setLayoutParams(layoutParams1);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index the row had when it was bound.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextItemViewHolder(LayoutInflater.from(context).inflate(R.layout.dratedor_item, parent, false));
    }

    /**
     * Only swaps the list reference; the RecyclerView shows the new rows only after a notify call
     * on this adapter.
     */
    public void setItems (ArrayList<String> items) {
        this.items = items;
    }


}
