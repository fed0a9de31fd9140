// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (JitPack-only, not served here):
// permissions checked and requested through Android's own API. A request goes through a headless
// fragment added to the activity; what was granted and what was denied go to the callback, and a
// denial is "never" when the system will not ask again.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            mPermissions.addAll(Arrays.asList(group));
        }
        return this;
    }

    /**
     * The manifest is not checked for these permissions, unlike XXPermissions, which throws in
     * debug builds when one is not declared.
     */
    public void request(OnPermissionCallback callback) {
        if (isGranted(mContext, mPermissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing()) {
            throw new IllegalArgumentException("The context must be an activity that is not finishing");
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = mPermissions.toArray(new String[0]);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The permissions argument is ignored and the app's details page always opens, while
     * XXPermissions picks a settings page suited to special permissions and falls back to that
     * page.
     */
    public static void startPermissionActivity(Context context, String... permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;
        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onResume() {
            super.onResume();
            if (callback != null && permissions != null) {
                String[] asked = permissions;
                permissions = null;
                requestPermissions(asked, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            OnPermissionCallback answer = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                answer.onGranted(granted, true);
                return;
            }
            boolean never = false;
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
            answer.onDenied(denied, never);
            if (!granted.isEmpty()) {
                answer.onGranted(granted, false);
            }
        }
    }
}
