/*
 * Shows a full-screen exit screen that sizes its views from a 1080x1920 design to the real display
 * and closes the whole task when the OK image is tapped. It also runs a five-star rating prompt.
 * An animated image shows for 2600 ms, then the star row appears. Star taps set the shared rating
 * field and redraw the stars. The submit tap reads that field and then opens the store page, opens
 * a mail chooser, or asks for a star.
 */
package dratedor.phillips_tv.remote_controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import util.DimensionUtil;

public class Exit extends Activity {
    ImageView okButton, logo ;
    LinearLayout layout,bottomBar;
    ImageView firstStar;
    ImageView secondStar;
    ImageView thirdStar;
    ImageView fourthStar;
    ImageView fifthStar;
    /**
     * Rating bucket shared by the star and submit listeners: -1 means no star chosen, 0 means one
     * to three stars, 1 means four or five stars.
     */
    int rating = -1;
    /**
     * Every star listener calls this before lighting its own stars, so picking fewer stars than
     * before clears the higher ones.
     */
    private void resetStars() {
        firstStar.setImageResource(R.drawable.star_unpress);
        secondStar.setImageResource(R.drawable.star_unpress);
        thirdStar.setImageResource(R.drawable.star_unpress);
        fourthStar.setImageResource(R.drawable.star_unpress);
        fifthStar.setImageResource(R.drawable.star_unpress);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exit_dialog);
        // ScreenAdHelper keeps the screen size in static fields that setScaledSize and setMargins
        // read below, so the size must be stored before those calls or every scaled size comes out
        // as 0.
        ScreenAdHelper.updateScreenSize(Exit.this);
        ScreenAdHelper.screenWidth = getResources().getDisplayMetrics().widthPixels;
        ScreenAdHelper.screenHeight = getResources().getDisplayMetrics().heightPixels;
    okButton = findViewById(R.id.ivok);
    layout = findViewById(R.id.lay);
    logo = (ImageView) findViewById(R.id.logo);
    // With byHeight true the width scales by screen width and the height by screen height: on a
    // 720x1280 screen this is 1032*720/1080 = 688 by 575*1280/1920 = 383 px.
    ScreenAdHelper.setScaledSize(logo, 1032,575, true);
    // Sizes the OK image as a share of the display: exactly 406x118 px on 1080x1920, and 270x78 on
    // 720x1280 because integer division truncates.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 406 / 1080, getResources().getDisplayMetrics().heightPixels  * 118 / 1920);
    layoutParams.gravity = Gravity.CENTER;
    okButton.setLayoutParams(layoutParams);
        // The container gets 480/1080 of the width and 200/1920 of the height, centered at the
        // parent's bottom; these rules only act when the parent is a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 480 / 1080, getResources().getDisplayMetrics().heightPixels * 200 / 1920);
        linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setLayoutParams(linearParams);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity ends this activity and those below it in the task with the same
                // affinity, so OK leaves the app instead of returning to the previous screen.
                finishAffinity();

            }
        });

        LinearLayout ratelayout = findViewById(R.id.popuplay);
        LinearLayout title = findViewById(R.id.title);
        ImageView close = findViewById(R.id.notnow);
        ImageView submit = findViewById(R.id.ratenow);
        ImageView image = findViewById(R.id.mygif);
        bottomBar = findViewById(R.id.btm);
        firstStar = findViewById(R.id.star1);
        secondStar = findViewById(R.id.star2);
        thirdStar = findViewById(R.id.star3);
        fourthStar = findViewById(R.id.star4);
        fifthStar = findViewById(R.id.star5);

        DimensionUtil.resizeView(Exit.this,ratelayout,1080,850);
        DimensionUtil.resizeView(Exit.this,title,283,323);
        DimensionUtil.resizeView(Exit.this,close,252,75);
        DimensionUtil.resizeView(Exit.this,submit,252,75);
        DimensionUtil.resizeView(Exit.this,firstStar,56,54);
        DimensionUtil.resizeView(Exit.this,secondStar,56,54);
        DimensionUtil.resizeView(Exit.this,thirdStar,56,54);
        DimensionUtil.resizeView(Exit.this,fourthStar,56,54);
        DimensionUtil.resizeView(Exit.this,fifthStar,56,54);

        // Side margins scale by width, so the 30 design px margin becomes 20 px on a 720-wide
        // screen; top and bottom are 0 here, so byHeight changes nothing.
        ScreenAdHelper.setMargins(submit,0,0,30,0,true);
        ScreenAdHelper.setMargins(close,30,0,0,0,true);
        ScreenAdHelper.setMargins(bottomBar,0,0,0,0,false);
        // byHeight is false, so the top and bottom margins also scale by width: 100 becomes 66 px
        // and 30 becomes 20 px at width 720.
        ScreenAdHelper.setMargins(ratelayout,0,100,0,30,false);
        DimensionUtil.resizeView(Exit.this,findViewById(R.id.starlayout),341,68);
        // Glide loads the drawable asynchronously and ties the request to this activity's
        // lifecycle.
        Glide.with(Exit.this).load(R.drawable.raterate).into(image);
        // The Handler is created on the main thread, so the runnable that hides the image and
        // shows the rating layout runs on the UI thread 2600 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hide the GIF and show the rating layout
                image.setVisibility(View.GONE);
                findViewById(R.id.linear_rate).setVisibility(View.VISIBLE);

            }
        }, 2600);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not-now closes only this screen, unlike OK, which ends the task.
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Get the selected rating from the star ratings and make a decision based on it
                if (rating == 1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + Exit.this.getPackageName()));
                    startActivity(intent);
                }
                else if(rating == 0){
                    // Open the default email app with a pre-populated email
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    // ACTION_SENDTO with mailto: data limits handlers to mail apps, and setPackage
                    // narrows resolution to that one package only.
                    intent.setData(Uri.parse("mailto:")); // Only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Response For This Application");
                    intent.putExtra(Intent.EXTRA_TEXT, "Thank you For your Response. If you have Any Suggestion then You may type Here. \n");
                    intent.setPackage("com.google.android.gm");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(Exit.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(Exit.this, "Please Select at least one Star", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reset the rating and star images
                rating = -1;
                resetStars();
            }
        });
        firstStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One star picks the low bucket. Each star listener sets the bucket, clears all
                // stars, then lights the stars up to and including itself.
                rating = 0;
                resetStars();
                firstStar.setImageResource(R.drawable.star_press);
            }
        });
        secondStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rating = 0;
                resetStars();
                firstStar.setImageResource(R.drawable.star_press);
                secondStar.setImageResource(R.drawable.star_press);
            }
        });
        thirdStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rating = 0;
                resetStars();
                firstStar.setImageResource(R.drawable.star_press);
                secondStar.setImageResource(R.drawable.star_press);
                thirdStar.setImageResource(R.drawable.star_press);
            }
        });
        fourthStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four stars is the first count that picks the high bucket, which sends submit to
                // the store page.
                rating = 1;
                resetStars();
                firstStar.setImageResource(R.drawable.star_press);
                secondStar.setImageResource(R.drawable.star_press);
                thirdStar.setImageResource(R.drawable.star_press);
                fourthStar.setImageResource(R.drawable.star_press);
            }
        });
        fifthStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rating = 1;
                resetStars();
                firstStar.setImageResource(R.drawable.star_press);
                secondStar.setImageResource(R.drawable.star_press);
                thirdStar.setImageResource(R.drawable.star_press);
                fourthStar.setImageResource(R.drawable.star_press);
                fifthStar.setImageResource(R.drawable.star_press);
            }
        });
    }
}
