package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import codec.StringDecoder;

public class DialogUtils
{
    @SuppressLint("")
    public static Dialog createLoadingDialog(Activity activity)
    {
        final Dialog loadingDialog = new Dialog(activity);

        LinearLayout rllDialog = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        rllDialog.setOrientation(0);
        layoutParams.setMargins(0, 0, 0, 0);
        rllDialog.setLayoutParams(layoutParams);
        rllDialog.setPadding(16, 20, 16, 20);
        GradientDrawable rllShape = new GradientDrawable();
        rllShape.setCornerRadius(8.0f);
        rllShape.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},"")));
        rllDialog.setBackground(rllShape);

        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams layoutParamsProgress;
        layoutParamsProgress = new LinearLayout.LayoutParams(-2, -2);
        progressBar.setLayoutParams(layoutParamsProgress);

        TextView tvDialog = new TextView(activity);
        final LinearLayout.LayoutParams layoutParamsTv = new LinearLayout.LayoutParams(-2, -2, 1.0f);
        layoutParamsTv.gravity = 16;
        layoutParamsTv.leftMargin = 24;
        tvDialog.setLayoutParams(layoutParamsTv);
        tvDialog.setText(StringDecoder.decode(new byte[]{},""));

        rllDialog.addView(progressBar);
        rllDialog.addView(tvDialog);

        loadingDialog.setContentView(rllDialog);
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.dpToPx(activity,280);
        dialogWindow.setAttributes(lp);

        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if(Build.VERSION.SDK_INT>=17) {
            if(activity.isFinishing()||activity.isDestroyed()){

            }else{
                loadingDialog.show();
            }
        }else{
            if(activity.isFinishing()){

            }else{
                loadingDialog.show();
            }
        }
        return loadingDialog;
    }
}
