/*
 * Main screen that binds MainVM as the model and itself as the click handler. It builds two
 * permission managers: clapping needs camera, audio and storage, while flash needs camera only.
 * Every click becomes a Mode value pushed onto a BehaviorSubject. MainVM subscribes to that
 * subject and starts or stops the services. Buttons that open another screen first push
 * NOT_ACTIVE, which stops any running mode before leaving. On resume, the view model rechecks the
 * theme background.
 */
package app.flashlight.flashlight.ui.MainScreen;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import app.flashlight.flashlight.App;
import app.flashlight.flashlight.AppInfo;
import app.flashlight.flashlight.R;
import app.flashlight.flashlight.databinding.ActivityMainBinding;
import app.flashlight.flashlight.ui.DisplayScreen.DisplayActivity;
import app.flashlight.flashlight.ui.PoliceLightsScreen.PoliceLightsActivity;
import app.flashlight.flashlight.ui.ThemePreviewScreen.ThemePreviewActivity;

import eu.valics.library.Base.BaseActivity;
import eu.valics.library.Utils.permissionmanagement.OnPermissionClickListener;
import eu.valics.library.Utils.permissionmanagement.Permission.CameraPermission;
import eu.valics.library.Utils.permissionmanagement.Permission.RecordAudioPermission;
import eu.valics.library.Utils.permissionmanagement.Permission.WriteExternalStoragePermission;
import eu.valics.library.Utils.permissionmanagement.PermissionManager;

import io.reactivex.subjects.BehaviorSubject;

public class MainActivity extends BaseActivity implements MainAction {

    private MainVM mViewModel;
    /**
     * Created when the field is initialised, so it already exists when the MainVM constructor
     * subscribes to it in onCreate.
     */
    private BehaviorSubject<ApplicationMode.Mode> mApplicationModeObservable = BehaviorSubject.create();
    private PermissionManager mClappingPermissionManager;
    private PermissionManager mFlashPermissionManager;
    private AppInfo mAppInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppInfo = (AppInfo) App.getInstance().getAppInfo();
        // Must run after mAppInfo is assigned, because the constructor reads the stored flash
        // speed, theme and service state. It also subscribes to this activity's subject.
        mViewModel = new MainVM(this, mAppInfo);

        ActivityMainBinding binding =  DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setModel(mViewModel);
        binding.setAction(this);

        // The same camera permission object is added to both managers below.
        CameraPermission cameraPermission = new CameraPermission(mAppInfo);
        RecordAudioPermission recordAudioPermission = new RecordAudioPermission(mAppInfo);
        WriteExternalStoragePermission writeExternalStoragePermission = new WriteExternalStoragePermission(mAppInfo);

        mClappingPermissionManager = new PermissionManager.Builder("CLAPPING_PERMISSION_MANAGER",mPermissionManagersWrapper)
                .with(this, mAppInfo)
                .addPermission(cameraPermission)
                .addPermission(recordAudioPermission)
                .addPermission(writeExternalStoragePermission)
                .build();

        mFlashPermissionManager = new PermissionManager.Builder("FLASH_PERMISSION_MANAGER",mPermissionManagersWrapper)
                .with(this, mAppInfo)
                .addPermission(cameraPermission)
                .build();


    }

    @Override
    protected int getRootViewId() {
        return R.id.rootView;
    }

    @Override
    protected void onReadyResume() {
        // Picks up a theme chosen in ThemePreviewActivity when the user returns to this screen.
        mViewModel.invalidate();
    }

    @Override
    public void onBrushClicked() {
        // MainVM stops whichever service is running. If nothing is running, pushing NOT_ACTIVE
        // leaves the mode unchanged.
        mApplicationModeObservable.onNext(ApplicationMode.Mode.NOT_ACTIVE);
        startActivity(new Intent(this, ThemePreviewActivity.class));
    }

    @Override
    public void onFlashClicked() {

        // Only the granted callback pushes a mode. When permission is not granted, the mode and
        // the services stay as they were.
        new OnPermissionClickListener(this, mFlashPermissionManager) {

            @Override
            public void onPermissionGrantedClickListener() {
                // MainVM treats a repeated FLASH_LIGHT as a toggle, so a second granted click
                // stops the flashlight.
                mApplicationModeObservable.onNext(ApplicationMode.Mode.FLASH_LIGHT);
            }

            @Override
            public void onPermissionNotGrantedClickListener() {

            }


        };
    }

    @Override
    public void onDisplayClicked() {
        mApplicationModeObservable.onNext(ApplicationMode.Mode.NOT_ACTIVE);
        startActivity(new Intent(this, DisplayActivity.class));
    }

    @Override
    public void onPoliceClicked() {
        mApplicationModeObservable.onNext(ApplicationMode.Mode.NOT_ACTIVE);
        startActivity(new Intent(this, PoliceLightsActivity.class));
    }

    @Override
    public void onClappingClicked() {

        new OnPermissionClickListener(this, mClappingPermissionManager) {

            @Override
            public void onPermissionGrantedClickListener() {
                mApplicationModeObservable.onNext(ApplicationMode.Mode.CLAPPING);
            }

            @Override
            public void onPermissionNotGrantedClickListener() {

            }
        };
    }

    /**
     * Returns the subject itself, so a caller can push modes as well as subscribe to them.
     */
    public BehaviorSubject<ApplicationMode.Mode> observeApplicationMode() {
        return mApplicationModeObservable;
    }
}
