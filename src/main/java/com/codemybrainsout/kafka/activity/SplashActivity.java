/*
 * Shows a splash screen, then sends the user to Dashboard once camera and storage permissions are
 * all granted. After a 500 ms delay it checks the three permissions, asking for any that are
 * missing through EasyPermissions. Results come back through onRequestPermissionsResult, and
 * EasyPermissions forwards them to onPermissionsGranted or onPermissionsDenied. A permanent denial
 * opens the app settings dialog; a plain denial leaves the splash screen showing.
 */
package com.codemybrainsout.kafka.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.codemybrainsout.kafka.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

  /**
   * Passed with the request; EasyPermissions gives it back in the granted and denied callbacks.
   */
  private int requestCode = 100;

  private String[] permissions = {
      Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    checkPermissions();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding here is what routes the system result to onPermissionsGranted and
    // onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  private void checkPermissions() {
    // The 500 ms delay keeps the splash layout on screen briefly before moving on or prompting.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (EasyPermissions.hasPermissions(SplashActivity.this, permissions)) {
          goToDashboard();
        } else {
          askForPermissions();
        }
      }
    }, 500);
  }

  private void goToDashboard() {
    Intent intent = new Intent(SplashActivity.this, Dashboard.class);
    startActivity(intent);
    // finish removes the splash, so Back from Dashboard doesn't return to it.
    finish();
  }

  private void askForPermissions() {
    EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale),
        requestCode, permissions);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // This callback can fire with only some permissions granted, so all three are checked again;
    // if any are still missing, the request is made again.
    if (EasyPermissions.hasPermissions(SplashActivity.this, permissions)) {
      goToDashboard();
    } else {
      askForPermissions();
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // When Android will no longer show the prompt, only the settings screen can grant the
    // permission; otherwise nothing more happens here.
    if (EasyPermissions.somePermissionPermanentlyDenied(SplashActivity.this, perms)) {
      new AppSettingsDialog.Builder(SplashActivity.this).build().show();
    }
  }
}
