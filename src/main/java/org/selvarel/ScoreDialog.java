/*
 * Builds and shows a five-star rating dialog around an AlertDialog. The constructor inflates the
 * content and wires the close button, the five stars and the submit button, and show attaches that
 * content. Tapping a star records the count, lights that many stars and plays one of two
 * animations. Submit dims every star, opens the store listing when the count is 5 or shows a toast
 * otherwise, then dismisses. starCount starts at 5, so submitting without tapping a star counts as
 * five.
 */
package org.selvarel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import com.opensource.svgaplayer.SVGAImageView;

public class ScoreDialog implements
        View.OnClickListener {
    /**
     * Last star number chosen, from 1 to 5; only updateStars changes it.
     */
    private int starCount = 5;
    private static final String TAG = ScoreDialog.class.getSimpleName();
    private Activity activity;
    private AlertDialog dialog;
    private View contentView;

    private SVGAImageView animView;

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    /**
     * Drawable ids stay zero until initView assigns them; updateStars reads them on every tap.
     */
    private int starOnRes = 0;
    private int starOffRes = 0;
    private View submitButton;
    private View closeButton;

    public ScoreDialog(Activity activity) {
        Log.d(TAG, "ScoreDialog: ");
        this.activity = activity;
        this.dialog = new AlertDialog.Builder(activity).create();
        this.dialog.setCanceledOnTouchOutside(false);
        // Inflated with the application context and no parent. The view is attached to the dialog
        // only in show().
        this.contentView = LayoutInflater.from(MyAPP.getInstance()).inflate(
                R.layout.bl,
                null,
                false);
        initView(contentView);
    }

    /**
     * Star 1 is always lit, and each later star is lit once starNum reaches its position. For
     * starNum 3, stars 1 to 3 show starOnRes, stars 4 and 5 show starOffRes, and the cry animation
     * plays. Only 5 plays the nice animation.
     */
    private void updateStars(int starNum) {
        Log.d(TAG, "changeStarNum : " + starNum);
        starCount = starNum;
        star1.setImageResource(starOnRes);
        star2.setImageResource(starNum >= 2 ? starOnRes : starOffRes);
        star3.setImageResource(starNum >= 3 ? starOnRes : starOffRes);
        star4.setImageResource(starNum >= 4 ? starOnRes : starOffRes);
        star5.setImageResource(starNum >= 5 ? starOnRes : starOffRes);
        if (starNum == 5) {
            SvgaAnimator.play(activity, animView, "svga_score_nice.svga");
        } else {
            SvgaAnimator.play(activity, animView, "svga_score_cry.svga");
        }
    }

    /**
     * Runs from the constructor, so every view exists before show. The guide animation starts
     * here, before the dialog is visible.
     */
    private void initView(View contentView) {
        Log.d(TAG, "initView: ");
        closeButton = contentView.findViewById(R.id.h2);
        animView = contentView.findViewById(R.id.gz);

        star1 = contentView.findViewById(R.id.i2);
        star2 = contentView.findViewById(R.id.i3);
        star3 = contentView.findViewById(R.id.i4);
        star4 = contentView.findViewById(R.id.i5);
        star5 = contentView.findViewById(R.id.i6);
        submitButton = contentView.findViewById(R.id.h1);


        starOffRes = R.drawable.gd;
        starOnRes = R.drawable.gc;

        SvgaAnimator.play(activity, animView, "svga_score_guide.svga");

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "mDlgClose click");
                dismissDialog();
            }
        });
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Dismisses only while the dialog is showing, so repeated calls do nothing.
     */
    public void dismissDialog() {
        Log.d(TAG, "dlg close");
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // The five star ids map in order to counts 1 to 5; any other id is ignored.
        switch (view.getId()) {
            case R.id.i2:
                updateStars(1);
                break;
            case R.id.i3:
                updateStars(2);
                break;
            case R.id.i4:
                updateStars(3);
                break;
            case R.id.i5:
                updateStars(4);
                break;
            case R.id.i6:
                updateStars(5);
                break;
            case R.id.h1:
                // Every star is reset to the off drawable before closing, so a later show starts
                // dimmed while starCount keeps its last value.
                star1.setImageResource(R.drawable.gd);
                star2.setImageResource(R.drawable.gd);
                star3.setImageResource(R.drawable.gd);
                star4.setImageResource(R.drawable.gd);
                star5.setImageResource(R.drawable.gd);
                // Only a count of five reaches the store; anything lower shows the toast string
                // instead.
                if (starCount >= 5) {
                    openStore(MyAPP.getInstance());
                } else {
                    Toast.makeText(MyAPP.getInstance(), R.string.dt, Toast.LENGTH_SHORT).show();
                }
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while already showing or if the content is null. The content is set after show
     * because AlertDialog installs its own layout when it is first created, which would replace
     * content set earlier.
     */
    public void show() {
        if (this.dialog != null && contentView != null && !this.dialog.isShowing()) {
            this.dialog.show();

            this.dialog.setContentView(contentView);

            if (this.dialog.getWindow() != null) {
                this.dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * First tries the store app's URL handler with a market URI. getLaunchIntentForPackage
     * returns null when that app is absent, so setComponent then throws and the web page is tried
     * instead. If both fail, both exceptions are only logged.
     */
    public void openStore(Context context) {
        try {
            Intent googlePlay = context.getPackageManager()
                    .getLaunchIntentForPackage("com.android.vending");

            googlePlay.setComponent(new ComponentName("com.android.vending",
                    "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));

            // NEW_TASK is required because the caller passes the application instance, which is
            // not an activity and has no task of its own.
            googlePlay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            googlePlay.setData(Uri.parse("market://details?id=" +
                    context.getPackageName()));
            context.startActivity(googlePlay);
        } catch (Exception e1) {
            e1.printStackTrace();

            // fall back to the web store page
            try {
                // Uses a plain VIEW intent with no component, so any app that handles the web URL
                // can open it.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" +
                        context.getPackageName()));
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
    }
}
