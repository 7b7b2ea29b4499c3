package com.obrovan.medical;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the part of Google Play services' map module, which this machine lacks: the real
 * play-services-maps classes (SupportMapFragment, GoogleMap, Marker, CameraUpdateFactory) run
 * unchanged and talk to this host through their own delegate interfaces. It draws nothing; it
 * records the markers and camera moves handed to it and keeps the listeners the app set.
 */
public final class MapHost {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<Object> markerDelegates = new ArrayList<>();
    public int cameraMoves;
    public boolean myLocationEnabled;
    private Object markerClickListener;

    /** Installs a new host as the maps creator that play-services-maps asks for its delegates. */
    public static MapHost install() {
        MapHost host = new MapHost();
        try {
            setCreator(host.proxy(Class.forName("com.google.android.gms.maps.internal.zze"), host::creator));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return host;
    }

    /** Back to a machine without the map module. */
    public static void uninstall() {
        try {
            setCreator(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setCreator(Object creator) throws ReflectiveOperationException {
        Field field = Class.forName("com.google.android.gms.maps.internal.zzbz").getDeclaredField("zzcl");
        field.setAccessible(true);
        field.set(null, creator);
    }

    /** The user taps the i-th marker: the map calls the app's marker-click listener. */
    public boolean clickMarker(int i) throws Exception {
        Method m = Class.forName("com.google.android.gms.maps.internal.zzar").getMethod("zza", Class.forName("com.google.android.gms.internal.maps.zzt"));
        return (Boolean) m.invoke(markerClickListener, markerDelegates.get(i));
    }

    private Object creator(Method m, Object[] args) {
        if (m.getName().equals("zzc")) { // the IMapFragmentDelegate for a SupportMapFragment
            return proxy(m.getReturnType(), this::fragment);
        }
        return defaultFor(m.getReturnType());
    }

    private Object fragment(Method m, Object[] args) throws Exception {
        switch (m.getName()) {
            case "onCreateView":
                LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0]);
                return ObjectWrapper.wrap(new FrameLayout(inflater.getContext()));
            case "getMapAsync": // answered later, on the main looper, as the real module does
                Object callback = args[0];
                Class<?> mapType = Class.forName("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                Object map = proxy(mapType, this::map);
                Method ready = m.getParameterTypes()[0].getMethod("zza", mapType);
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        ready.invoke(callback, map);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
                return null;
            case "isReady":
                return true;
            default:
                return defaultFor(m.getReturnType());
        }
    }

    private Object map(Method m, Object[] args) {
        switch (m.getName()) {
            case "addMarker":
                MarkerOptions options = (MarkerOptions) args[0];
                markers.add(options);
                Object marker = proxy(m.getReturnType(), (mm, a) -> marker(options, mm, a));
                markerDelegates.add(marker);
                return marker;
            case "moveCamera":
                cameraMoves++;
                return null;
            case "setMyLocationEnabled":
                myLocationEnabled = (Boolean) args[0];
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = args[0];
                return null;
            default:
                return defaultFor(m.getReturnType());
        }
    }

    private Object marker(MarkerOptions options, Method m, Object[] args) {
        if (m.getName().equals("getPosition")) {
            return options.getPosition();
        }
        return defaultFor(m.getReturnType());
    }

    interface Handling {
        Object handle(Method m, Object[] args) throws Exception;
    }

    private Object proxy(Class<?> type, Handling handling) {
        InvocationHandler h = (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals":
                        return p == args[0];
                    case "hashCode":
                        return System.identityHashCode(p);
                    default:
                        return type.getSimpleName() + "@host";
                }
            }
            // Marker identity (Marker.equals/hashCode ask the delegate): zzj(other) and zzj().
            if (m.getName().equals("zzj") && args != null && args.length == 1 && type.isInstance(args[0])) {
                return p == args[0];
            }
            if (m.getName().equals("zzj") && (args == null || args.length == 0) && m.getReturnType() == int.class) {
                return System.identityHashCode(p);
            }
            return handling.handle(m, args == null ? new Object[0] : args);
        };
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
    }

    /** Nothing for void, zero or false for primitives, a silent delegate for the map's interfaces. */
    private Object defaultFor(Class<?> type) {
        if (type == void.class) {
            return null;
        } else if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == long.class) {
            return 0L;
        } else if (type.isInterface() && type.getName().startsWith("com.google.android.gms")) {
            return proxy(type, (m, a) -> defaultFor(m.getReturnType()));
        }
        return null;
    }
}
