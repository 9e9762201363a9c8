// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls. Ads are a stand-in: no ad network exists here.
package eu.valics.library.Base;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import eu.valics.library.Utils.permissionmanagement.PermissionManager;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The permission managers built for this activity, by name; each permission result is handed
     * to them.
     */
    protected final Map<String, PermissionManager> mPermissionManagersWrapper = new HashMap<>();

    protected abstract int getRootViewId();

    /**
     * Called at the end of every onResume.
     */
    protected void onReadyResume() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onReadyResume();
    }

    /**
     * Ad stand-in: asks for an interstitial on the next screen, which no ad network serves here.
     */
    protected void showInterstitialAdOnNextScreen() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (PermissionManager permissionManager : mPermissionManagersWrapper.values()) {
            permissionManager.onRequestPermissionsResult(requestCode, grantResults);
        }
    }
}
