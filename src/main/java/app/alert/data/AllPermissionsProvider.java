/*
 * Supplies the fixed list of the four Permission singletons as a Kotlin no-argument function,
 * which Permission uses to fill its lazy list on first access.
 */
package app.alert.data;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllPermissionsProvider extends Lambda<List<Permission>> implements Function0<List<Permission>> {
    public static final AllPermissionsProvider INSTANCE = new AllPermissionsProvider();

    public AllPermissionsProvider() {
        // Arity 0 marks the lambda as taking no arguments.
        super(0);
    }

    @Override
    public final List<Permission> invoke() {
        return app.util.ViewUtils.listOf(new Permission[]{
                Permission.CallPhonePermission.INSTANCE,
                Permission.LocationPermission.INSTANCE,
                Permission.OverlayPermission.INSTANCE,
                Permission.StoragePermission.INSTANCE});
    }
}
