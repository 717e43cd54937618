/*
 * Builds a loading dialog in code with no layout resource: a horizontal row with a rounded
 * coloured background holding an indeterminate spinner and a text label. The window is 280dp wide
 * with a transparent background, so only the rounded shape shows. The dialog is shown only while
 * the activity is still alive, but it is returned either way, so the caller owns dismissing it.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rllDialog.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.setMargins(0, 0, 0, 0);
        rllDialog.setLayoutParams(layoutParams);
        // Padding, corner radius and the text margin are raw pixel values, not dp, so they look
        // smaller on denser screens.
        rllDialog.setPadding(16, 20, 16, 20);
        GradientDrawable rllShape = new GradientDrawable();
        rllShape.setCornerRadius(8.0f);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // colour string.
        rllShape.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},"")));
        rllDialog.setBackground(rllShape);

        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams layoutParamsProgress = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(layoutParamsProgress);

        TextView tvDialog = new TextView(activity);
        // A weight of 1.0 lets the label take all the width the spinner leaves over in the row.
        final LinearLayout.LayoutParams layoutParamsTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParamsTv.gravity = Gravity.CENTER_VERTICAL;
        layoutParamsTv.leftMargin = 24;
        tvDialog.setLayoutParams(layoutParamsTv);
        tvDialog.setText(StringDecoder.decode(new byte[]{},""));

        rllDialog.addView(progressBar);
        rllDialog.addView(tvDialog);

        loadingDialog.setContentView(rllDialog);
        // The window attributes are changed after setContentView, so the content already exists
        // when the window is resized.
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is converted from dp, unlike the pixel paddings above.
        lp.width = AppUtils.dpToPx(activity,280);
        dialogWindow.setAttributes(lp);

        // The window's own background is cleared so the rounded GradientDrawable is the only
        // visible frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // isDestroyed exists only from API 17, so older devices can check isFinishing alone;
        // showing a dialog for a finished activity can fail with a bad window token.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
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
