// Stand-in for the outside permission library's result callback.
package l.o.a;

import java.util.List;

public interface PermissionResultListener {
    /** granted lists the permissions the user allowed; allGranted is true when that is all of them. */
    void onGranted(List<?> granted, boolean allGranted);
}
