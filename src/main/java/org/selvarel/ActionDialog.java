/*
 * Shows a confirmation dialog whose icon, title, count line and confirm-button text are chosen by
 * the integer type given to the constructor. onCreate inflates the layout and calls bindViews.
 * bindViews wires the three clickable views. For types 1 and 3 it asks RunningAppScanner for a
 * list, and for type 2 it asks JunkAppScanner, then shows that list's size. Confirm and cancel
 * clicks go to the optional ActionListener before dismissIfActivity runs, while the close view
 * only dismisses. The dialog closes itself only when it was built with a BaseToolbarActivity
 * context.
 */
package org.selvarel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import java.util.List;

public class ActionDialog extends Dialog implements View.OnClickListener {

    private final String TAG = ActionDialog.class.getSimpleName();

    private int type;
    private TextView countText;
    private TextView titleText;
    private Button cancelButton;
    private Button confirmButton;
    private ImageView iconView;
    private View closeView;

    private Context context;
    private ActionListener listener;


    /**
     * Touches outside the dialog do not cancel it. Type and listener are only stored here, because
     * the views they configure exist only after onCreate.
     */
    public ActionDialog(Context context, int type, ActionListener listener) {
        super(context);
        this.context = context;
        this.setCanceledOnTouchOutside(false);

        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.bf,
                        null);

        // Clears the window's decor background so that only the inflated layout's own drawing
        // shows around the content.
        getWindow().getDecorView().setBackgroundColor(
                Color.TRANSPARENT);
        setContentView(view);

        bindViews(view);

    }

    /**
     * Dismisses only when the constructor's context is a BaseToolbarActivity; with any other
     * context, or null, a click leaves the dialog open. Exceptions from dismiss are printed, not
     * thrown.
     */
    private void dismissIfActivity() {

        try {
            if (context != null) {
                if (context instanceof BaseToolbarActivity) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, since it looks views up in the inflated layout. If any of
     * these ids is absent, the setOnClickListener calls below throw.
     */
    private void bindViews(View view) {
        confirmButton = view.findViewById(R.id.b_);
        cancelButton = view.findViewById(R.id.ba);
        closeView = view.findViewById(R.id.e_);
        iconView = view.findViewById(R.id.eb);
        countText = view.findViewById(R.id.jg);
        titleText = view.findViewById(R.id.jh);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeView.setOnClickListener(this);

        List<AppEntry> list;
        int iconRes;
        int titleRes;
        int tipsUnitRes;
        int btnTextRes;
        // Types 1 and 3 both scan running apps with a Handler on the main looper and differ only
        // in icon, title, unit and button text. Type 2 reads junk apps. Any other type gets a null
        // list, its own icon, and the type-1 texts.
        switch (type) {
            case 1:
                list = RunningAppScanner.getInstance()
                        .scanApps(new Handler(Looper.getMainLooper()));
                iconRes = R.drawable.fq;
                titleRes = R.string.bu;
                tipsUnitRes = R.string.al;
                btnTextRes = R.string.br;
                break;
            case 2:
                list = JunkAppScanner.getInstance()
                        .getJunkApps();
                iconRes = R.drawable.ft;
                titleRes = R.string.bv;
                tipsUnitRes = R.string.d0;
                btnTextRes = R.string.bs;
                break;
            case 3:
                list = RunningAppScanner.getInstance()
                        .scanApps(new Handler(Looper.getMainLooper()));
                iconRes = R.drawable.fp;
                titleRes = R.string.bw;
                tipsUnitRes = R.string.dp;
                btnTextRes = R.string.bt;
                break;
            default:
                list = null;
                iconRes = R.drawable.fj;
                titleRes = R.string.bu;
                tipsUnitRes = R.string.al;
                btnTextRes = R.string.br;
                break;
        }

        // A failure while setting resources or reading the unit string is printed, which can leave
        // the views partly filled.
        try {
            iconView.setImageResource(iconRes);
            titleText.setText(titleRes);
            confirmButton.setText(btnTextRes);


            String stringSize;
            if (list == null) {
                stringSize = "1";
            } else {
                // For a list of 4 entries the count line reads "4", a space, then the unit string.
                stringSize = list.size() + "";
            }
            // an empty list is still shown as 1
            if (list == null || list.size() == 0) {
                stringSize = "1";
            }

            // The unit text is read through the application instance rather than the dialog's own
            // context.
            countText.setText(stringSize + " " + MyAPP.getInstance()
                    .getString(tipsUnitRes));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // The three ids match the views wired in bindViews. Confirm hands back the type the dialog
        // was built with, so one listener can tell the dialog kinds apart.
        switch (view.getId()) {
            case R.id.e_:
                dismissIfActivity();
                break;
            case R.id.ba:
                if (listener != null) {
                    listener.onCancel();
                }
                dismissIfActivity();
                break;
            case R.id.b_:
                if (listener != null) {
                    listener.onConfirm(type);
                }
                dismissIfActivity();
                break;
        }
    }

    /**
     * Receives the user's choice; onConfirm gets the dialog's type value unchanged.
     */
    public interface ActionListener {
        void onConfirm(int type);

        void onCancel();
    }

}
