package permissions;

import java.util.List;

public interface PermissionCallback {

    /** All required permissions are granted; lists every granted one. */
    public void onPermissionsGranted(List<String> granted);

    /** Lists the required permissions that are missing. */
    public void onPermissionsDenied(List<String> missing);
}
