/*
 * Stand-in for the PermissionsDispatcher runtime (permissions.dispatcher), on the support library:
 * the served 4.x targets androidx and the committed dispatchers pass a support Fragment. Written
 * from the app's callers: marks a method of a @RuntimePermissions class for the given permissions.
 * No annotation processor reads it (the dispatchers are committed).
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {
    String[] value();
}
