// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls.
package eu.valics.library.Utils.permissionmanagement;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import eu.valics.library.Base.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A named set of runtime permissions that one action needs, requested together under the
 * manager's own request code.
 */
public class PermissionManager {

    private final Activity mActivity;
    private final List<Permission> mPermissions;
    // Support activities take request codes of 16 bits at most.
    private final int mRequestCode;
    private OnPermissionClickListener mPendingListener;

    private PermissionManager(Builder builder) {
        mActivity = builder.mActivity;
        mPermissions = builder.mPermissions;
        mRequestCode = builder.mName.hashCode() & 0xffff;
    }

    boolean areAllGranted() {
        return getMissingPermissions().isEmpty();
    }

    void requestPermissions(OnPermissionClickListener listener) {
        mPendingListener = listener;
        List<String> missing = getMissingPermissions();
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), mRequestCode);
    }

    /**
     * Tells the waiting listener whether every requested permission was granted; results under
     * another manager's request code are left to that manager.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != mRequestCode || mPendingListener == null) {
            return;
        }
        OnPermissionClickListener listener = mPendingListener;
        mPendingListener = null;
        boolean allGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            allGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            listener.onPermissionGrantedClickListener();
        } else {
            listener.onPermissionNotGrantedClickListener();
        }
    }

    private List<String> getMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (Permission permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission.getName()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.getName());
            }
        }
        return missing;
    }

    public static class Builder {
        private final String mName;
        private final Map<String, PermissionManager> mPermissionManagersWrapper;
        private final List<Permission> mPermissions = new ArrayList<>();
        private Activity mActivity;

        public Builder(String name, Map<String, PermissionManager> permissionManagersWrapper) {
            mName = name;
            mPermissionManagersWrapper = permissionManagersWrapper;
        }

        public Builder with(Activity activity, AppInfo appInfo) {
            mActivity = activity;
            return this;
        }

        public Builder addPermission(Permission permission) {
            mPermissions.add(permission);
            return this;
        }

        /**
         * Registers the manager in the activity's wrapper, which hands it the permission results.
         */
        public PermissionManager build() {
            PermissionManager permissionManager = new PermissionManager(this);
            mPermissionManagersWrapper.put(mName, permissionManager);
            return permissionManager;
        }
    }
}
