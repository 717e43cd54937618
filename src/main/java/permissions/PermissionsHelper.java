/*
 * Checks current grants without prompting the user and sends exactly one callback. Missing
 * required permissions alone decide the outcome: if any is missing, onPermissionsDenied gets only
 * those; otherwise onPermissionsGranted gets the granted required ones followed by the granted
 * optional ones, so an empty required array always ends in onPermissionsGranted.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {

    /** Checks which of the permissions are granted and tells the callback. */
    public void requestPermissions(
            Context context, String[] required, String[] optional, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : required) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        for (String permission : optional) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionsGranted(granted);
        } else {
            callback.onPermissionsDenied(missing);
        }
    }
}
