// Stand-in for the runtime-permission library's result callback (the library is not served by
// Maven Central): called once with the permissions granted, and with those denied.
package permission;

import java.util.List;

public interface PermissionCallback {
    /** all: every requested permission was granted */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user chose "don't ask again" for at least one of them */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
