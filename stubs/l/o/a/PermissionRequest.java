// Stand-in for the outside permission library, over Android's own permission calls: it shows the
// rationale, asks the system through the activity's result registry, and reports the answer.
package l.o.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.util.permission.PermissionRationale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionRequest {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    public PermissionRationale rationale;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionRequest permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** Answers at once when everything is granted, else after the system's dialog. */
    public void request(PermissionResultListener listener) {
        List<String> granted = new ArrayList<>();
        for (String name : permissions) {
            if (isGranted(context, name)) granted.add(name);
        }
        if (granted.size() == permissions.size()) {
            listener.onGranted(granted, true);
            return;
        }
        if (rationale != null) rationale.show(context);
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("permission#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> allowed = new ArrayList<>();
                    for (String name : permissions) {
                        if (Boolean.TRUE.equals(result.get(name))) allowed.add(name);
                    }
                    listener.onGranted(allowed, allowed.size() == permissions.size());
                });
        holder[0].launch(permissions.toArray(new String[0]));
    }
}
