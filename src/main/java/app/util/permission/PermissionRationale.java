package app.util.permission;

import android.content.Context;

import util.CoroutineUtils;

/** Why a permission is asked for; shown before the system asks. */
public final class PermissionRationale {
    public final String text;

    public PermissionRationale(String text) {
        this.text = text;
    }

    public void show(Context context) {
        CoroutineUtils.showToast(context, text);
    }
}
