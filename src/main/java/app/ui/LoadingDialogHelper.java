/*
 * Keeps at most one loading dialog per helper: showLoading dismisses any earlier dialog before
 * DialogUtils builds the next, and hideLoading clears the reference even when the dialog was no
 * longer showing.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import app.util.DialogUtils;

// Shows and dismisses the loading dialog over an activity.
public class LoadingDialogHelper {
    protected Activity activity;
    private Dialog loadingDialog;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        hideLoading();
        loadingDialog = DialogUtils.createLoadingDialog(activity);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
