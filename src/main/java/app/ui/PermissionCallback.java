/*
 * Receives BaseActivity's permission results: either the list of denied names or a plain success.
 */
package app.ui;

import java.util.ArrayList;

public interface PermissionCallback {
    void onPermissionsDenied(ArrayList permissions);

    void onPermissionsGranted();
}
