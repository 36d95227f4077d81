/*
 * Shows a rating dialog that can't be cancelled, with five star images, a Later button and an OK
 * button. Each star tap repaints the row up to that star and records a verdict in selectedRating:
 * 0 for one to three stars, 1 for four or five, -1 before any choice. OK branches on that verdict:
 * 1 opens the store page over https, 0 offers a pre-filled feedback email, and -1 only shows a
 * toast. Views are sized through ScreenAdHelper after the screen size is refreshed.
 */
package dratedor.phillips_tv.remote_controller;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

public
class
rate_app extends Dialog {

    /**
     * -1 means no star has been chosen, 0 means one to three stars, and 1 means four or five
     * stars.
     */
    int selectedRating =-1;

    RelativeLayout rootLayout;
    ImageView star1, star2, star3, star4, star5, okButton, laterButton;
    /**
     * Each star handler calls this before painting, so a lower pick after a higher one clears the
     * extra stars. Tapping star5 and then star2 leaves only stars 1 and 2 pressed.
     */
    private void resetStars() {
        star1.setImageResource(R.drawable.star_unpress);
        star2.setImageResource(R.drawable.star_unpress);
        star3.setImageResource(R.drawable.star_unpress);
        star4.setImageResource(R.drawable.star_unpress);
        star5.setImageResource(R.drawable.star_unpress);

    }

    public rate_app(@NonNull Context context, Object o) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_app);

        // The transparent window background lets only the layout's own drawing show. Because the
        // dialog can't be cancelled, back presses don't close it, and only Later or OK can dismiss
        // it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCancelable(false);

        rootLayout = findViewById(R.id.rela);
        star1 = findViewById(R.id.r1);
        star2 = findViewById(R.id.r2);
        star3 = findViewById(R.id.r3);
        star4 = findViewById(R.id.r4);
        star5 = findViewById(R.id.r5);
        laterButton = findViewById(R.id.later);
        okButton = findViewById(R.id.ok);

        // The stored screen size is refreshed before the scaled-size calls.
        ScreenAdHelper.updateScreenSize(getContext());

        ScreenAdHelper.setScaledSize(rootLayout, 807, 791, true);
        ScreenAdHelper.setScaledSize(star1, 67, 67,true);
        ScreenAdHelper.setScaledSize(star2, 67, 67, true);
        ScreenAdHelper.setScaledSize(star3, 67, 67, true);
        ScreenAdHelper.setScaledSize(star4, 67, 67, true);
        ScreenAdHelper.setScaledSize(star5, 67, 67, true);
        ScreenAdHelper.setScaledSize(laterButton, 252, 75, true);
        ScreenAdHelper.setScaledSize(okButton, 252, 75, true);

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedRating == 1){
                    // Opens the https store page directly, with no market: attempt. The verdict is
                    // reset to -1 before the dialog closes.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                    selectedRating =-1;
                    dismiss();
                }else if (selectedRating == 0){

                    resetStars();

                    // The mailto: data limits matching to email handlers, and setPackage limits it
                    // further to one package. Because setData clears a type set earlier, the
                    // intent resolves on the URI alone. If nothing matches, the catch shows a
                    // toast instead of crashing.
                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                            "feedback@mail.example"
                    });
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Response For This Application");
                    intent.putExtra(Intent.EXTRA_TEXT, "Thank you For your Response. If you have Any Suggestion then You may type Here. " + "\n");
                    intent.setPackage("com.google.android.gm");

                    try {
                        getContext().startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }

                    selectedRating =-1;
                    dismiss();
                    // Clears the stars again after dismissal, so the next show starts unpressed.
                    resetStars();
                }else {
                    // With no star chosen, the dialog stays open.
                    Toast.makeText(getContext(),"Please Select at least one Star",Toast.LENGTH_SHORT).show();
                }
            }
        });

        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stars 1 to 3 all record verdict 0, so OK sends these users to feedback email.
                selectedRating =0;
                resetStars();
                star1.setImageResource(R.drawable.star_press);
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRating =0;
                resetStars();
                star1.setImageResource(R.drawable.star_press);
                star2.setImageResource(R.drawable.star_press);
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRating =0;
                resetStars();
                star1.setImageResource(R.drawable.star_press);
                star2.setImageResource(R.drawable.star_press);
                star3.setImageResource(R.drawable.star_press);
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stars 4 and 5 record verdict 1, which sends OK to the store page.
                selectedRating =1;
                resetStars();
                star1.setImageResource(R.drawable.star_press);
                star2.setImageResource(R.drawable.star_press);
                star3.setImageResource(R.drawable.star_press);
                star4.setImageResource(R.drawable.star_press);
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRating =1;
                resetStars();
                star1.setImageResource(R.drawable.star_press);
                star2.setImageResource(R.drawable.star_press);
                star3.setImageResource(R.drawable.star_press);
                star4.setImageResource(R.drawable.star_press);
                star5.setImageResource(R.drawable.star_press);
            }
        });
    }
}
