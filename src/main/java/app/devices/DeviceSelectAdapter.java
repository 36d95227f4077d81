/*
 * Lists device-type names as selectable rows with a check image. Each bind sets the label, sizes
 * the row and checkbox from the display's pixel size, and asks DeviceStatusChecker whether that
 * type is already selected to choose the pressed or unpressed drawable. Tapping a row flips its
 * state, redraws the check image and reports the new value through
 * ItemClickListener.onItemChecked. The adapter itself never writes back to DeviceStatusChecker,
 * and Glide loads the drawables into the checkbox view.
 */
package app.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dratedor.phillips_tv.remote_controller.R;

import helper.DeviceStatusChecker;
import helper.ItemClickListener;

import java.util.ArrayList;

public class DeviceSelectAdapter  extends RecyclerView.Adapter<SelectViewHolder> {
    ArrayList<String> items = new ArrayList<>();
    private Context context;
    /**
     * Written during every bind and click for whichever row was handled last; all rows share this
     * one field.
     */
    Boolean selected;
    private DeviceStatusChecker deviceStatusChecker;
    private ItemClickListener listener;
    public DeviceSelectAdapter(Context context,ArrayList<String> items,ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener=listener;

        // Created once per adapter with the same context; one of its is...Selected checks runs on
        // every bind.
        deviceStatusChecker=new DeviceStatusChecker(context);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectViewHolder holder, final int position) {

        holder.label.setText(items.get(position));

        int width=context.getResources().getDisplayMetrics().widthPixels;
        int height=context.getResources().getDisplayMetrics().heightPixels;

        // Reset on each bind, so a name matching no case below counts as unselected and its first
        // tap marks it checked.
        selected=false;

        LinearLayout.LayoutParams layoutParams;

        // Sizes are scaled from a 1080x1920 reference layout.
        layoutParams = new LinearLayout.LayoutParams (width *700/1080,height *160/1920);

        holder.container.setLayoutParams(layoutParams);


        // Both sides are computed from width so the checkbox stays square: 86 px at 1080 wide, 57
        // px at 720 wide.
        RelativeLayout.LayoutParams layoutParams_imageView=new RelativeLayout.LayoutParams(width *86/1080,width *86/1080);

        holder.checkbox.setLayoutParams(layoutParams_imageView);


        // These are the same five names that DeviceAdapter maps to images; each case queries its
        // own DeviceStatusChecker flag and sets the drawable and selected together.
        switch (items.get(position)) {

            case "DVDPlayers":
               if(deviceStatusChecker.isDvdSelected()){
                   Glide.with(context).load(R.drawable.select_press).into(holder.checkbox);
                   selected=true;

               }
                else {
                   Glide.with(context).load(R.drawable.select_unpress).into(holder.checkbox);
                   selected=false;

               }
                break;

            case "BluRayPlayers" :
                if(deviceStatusChecker.isBluRaySelected()){
                    Glide.with(context).load(R.drawable.select_press).into(holder.checkbox);
                    selected=true;

                }
                else {
                    Glide.with(context).load(R.drawable.select_unpress).into(holder.checkbox);
                    selected=false;

                }
                break;
            case "HomeTheater":
                if(deviceStatusChecker.isHomeTheaterSelected()){
                    Glide.with(context).load(R.drawable.select_press).into(holder.checkbox);
                    selected=true;

                }
                else {
                    Glide.with(context).load(R.drawable.select_unpress).into(holder.checkbox);
                    selected=false;

                }
                break;
            case "TV":
                if(deviceStatusChecker.isTvSelected()){
                    Glide.with(context).load(R.drawable.select_press).into(holder.checkbox);
                    selected=true;

                }
                else {
                    Glide.with(context).load(R.drawable.select_unpress).into(holder.checkbox);
                    selected=false;

                }
                break;
            case "SoundBar":

                if(deviceStatusChecker.isSoundBarSelected()){
                    Glide.with(context).load(R.drawable.select_press).into(holder.checkbox);
                    selected=true;

                }
                else {
                    Glide.with(context).load(R.drawable.select_unpress).into(holder.checkbox);
                    selected=false;

                }
                    break;
        }

        // Selection state of this row, so a click toggles the row it belongs to.
        final boolean[] rowSelected = {selected};

        // An anonymous class can only read final locals, so the one-element array gives this
        // listener a mutable flag that lasts between taps on this row; each tap starts from the
        // state the previous tap left.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowSelected[0]) {
                    rowSelected[0]=false;
                    selected=false;
                    Glide.with(context).load(R.drawable.select_unpress).into(holder.checkbox);

                    // Reports the unchecked state together with the position captured at bind
                    // time.
                    listener.onItemChecked(position,false);

                } else {
                    rowSelected[0]=true;
                    selected=true;

                    Glide.with(context).load(R.drawable.select_press).into(holder.checkbox);

                    // Mirrors the branch above, reporting true after drawing the pressed image.
                    listener.onItemChecked(position,true);

                }
            }

        });
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dratedor_item_select, parent, false);

        return new SelectViewHolder(view);
    }

}
