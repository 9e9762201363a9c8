// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls.
package eu.valics.library.Utils.permissionmanagement;

import android.Manifest;

import eu.valics.library.Base.AppInfo;

/**
 * A runtime permission, named as in the manifest.
 */
public abstract class Permission {

    private final String mName;

    Permission(AppInfo appInfo, String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public static class CameraPermission extends Permission {
        public CameraPermission(AppInfo appInfo) {
            super(appInfo, Manifest.permission.CAMERA);
        }
    }

    public static class RecordAudioPermission extends Permission {
        public RecordAudioPermission(AppInfo appInfo) {
            super(appInfo, Manifest.permission.RECORD_AUDIO);
        }
    }

    public static class WriteExternalStoragePermission extends Permission {
        public WriteExternalStoragePermission(AppInfo appInfo) {
            super(appInfo, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
