// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls.
package eu.valics.library.Utils.permissionmanagement;

import android.app.Activity;

/**
 * Built on a click: runs the granted branch at once when every permission of the manager is held,
 * else requests the missing ones and runs a branch when the result arrives.
 */
public abstract class OnPermissionClickListener {

    public OnPermissionClickListener(Activity activity, PermissionManager permissionManager) {
        if (permissionManager.areAllGranted()) {
            onPermissionGrantedClickListener();
        } else {
            permissionManager.requestPermissions(this);
        }
    }

    public abstract void onPermissionGrantedClickListener();

    public abstract void onPermissionNotGrantedClickListener();
}
