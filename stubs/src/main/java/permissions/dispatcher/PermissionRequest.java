/*
 * Stand-in for the PermissionsDispatcher runtime (permissions.dispatcher), on the support library:
 * the served 4.x targets androidx and the committed dispatchers pass a support Fragment. Written
 * from the app's callers: the request handed to a rationale dialog, which goes on or gives up.
 */
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
