// Stand-in for React Native's com.facebook.react.bridge.ColorPropConverter (not served in a version
// with the codegen delegates): turns a color prop into an ARGB int. A number is the color itself
// (JS processColor); a PlatformColor map {"resource_paths": ["?attr/x", "@android:color/y", ...]}
// resolves the first path that the view's context knows.
package com.facebook.react.bridge;

import android.content.Context;
import android.util.TypedValue;

public class ColorPropConverter {
    public static Integer getColor(Object value, Context context) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return (int) ((Number) value).longValue();
        }
        if (value instanceof ReadableMap && ((ReadableMap) value).hasKey("resource_paths")) {
            ReadableArray paths = ((ReadableMap) value).getArray("resource_paths");
            for (int i = 0; i < paths.size(); i++) {
                Integer color = resolvePath(paths.getString(i), context);
                if (color != null) {
                    return color;
                }
            }
        }
        throw new IllegalArgumentException("ColorValue: cannot convert " + value + " to a color");
    }

    /** "?[pkg:]attr/name" from the theme, "@[pkg:]color/name" from the resources. */
    private static Integer resolvePath(String path, Context context) {
        boolean attr = path.startsWith("?");
        String ref = path.substring(1);
        String pkg = context.getPackageName();
        int colon = ref.indexOf(':');
        if (colon >= 0) {
            pkg = ref.substring(0, colon);
            ref = ref.substring(colon + 1);
        }
        int slash = ref.indexOf('/');
        int id = context.getResources().getIdentifier(ref.substring(slash + 1), ref.substring(0, slash), pkg);
        if (id == 0) {
            return null;
        }
        if (!attr) {
            return context.getColor(id);
        }
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(id, typedValue, true)) {
            return null;
        }
        return typedValue.resourceId != 0 ? context.getColor(typedValue.resourceId) : typedValue.data;
    }
}
