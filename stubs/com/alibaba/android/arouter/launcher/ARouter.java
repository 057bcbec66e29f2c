// Stand-in for ARouter (com.alibaba:arouter-api), whose real init looks for generated route classes
// in the APK's dex files, which do not exist on the JVM. This one finds the app's @Route classes by
// reading the class files in the class path's directories, then routes by path: an activity is
// started with the Postcard's extras, a provider is made once (init(Context)) and returned, a
// fragment is made with the extras as arguments. @Autowired fields are filled by inject().
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final byte[] ROUTE_DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);
    private static final ARouter INSTANCE = new ARouter();

    private Application application;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        // Returned even before init, where real ARouter throws an InitException; navigation then
        // finds no route because the map is still empty.
        return INSTANCE;
    }

    public static synchronized void init(Application application) {
        INSTANCE.application = application;
        INSTANCE.routes.clear();
        INSTANCE.providers.clear();
        ClassLoader loader = application.getClassLoader();
        for (File root : classRoots()) {
            scan(root, root, loader);
        }
        Log.i(TAG, "ARouter init: " + INSTANCE.routes.size() + " routes");
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public synchronized Object navigation(Context context, Postcard postcard) {
        Class<?> target = routes.get(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "There's no route matched! Path = [" + postcard.getPath() + "] (lost)");
            return null;
        }
        Context ctx = context != null ? context : application;
        try {
            if (IProvider.class.isAssignableFrom(target)) {
                IProvider provider = providers.get(target);
                if (provider == null) {
                    provider = (IProvider) target.getDeclaredConstructor().newInstance();
                    providers.put(target, provider);
                    provider.init(application);
                }
                return provider;
            }
            // Activities start with no interceptor chain, which real ARouter runs first unless the
            // postcard takes the green channel.
            if (Activity.class.isAssignableFrom(target)) {
                Intent intent = new Intent(ctx, target).putExtras(postcard.getExtras());
                if (postcard.getFlags() != 0) {
                    intent.setFlags(postcard.getFlags());
                }
                if (!(ctx instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Started at once on the caller's thread, where real ARouter posts the start to
                // the main thread when it is called from another thread.
                ctx.startActivity(intent);
                if (ctx instanceof Activity && postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1) {
                    ((Activity) ctx).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                }
                return null;
            }
            Object instance = target.getDeclaredConstructor().newInstance();
            if (instance instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot make " + target.getName(), e);
        }
    }

    /** Fills the @Autowired fields of an activity (from its intent) or fragment (from its arguments). */
    public void inject(Object thiz) {
        Bundle extras = null;
        if (thiz instanceof Activity) {
            extras = ((Activity) thiz).getIntent().getExtras();
        } else if (thiz instanceof androidx.fragment.app.Fragment) {
            extras = ((androidx.fragment.app.Fragment) thiz).getArguments();
        }
        if (extras == null) {
            return;
        }
        // Fills fields by reflection straight from the bundle, where real ARouter calls generated
        // injector classes and checks required fields.
        for (Class<?> c = thiz.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Autowired autowired = field.getAnnotation(Autowired.class);
                if (autowired == null) {
                    continue;
                }
                String key = autowired.name().isEmpty() ? field.getName() : autowired.name();
                if (!extras.containsKey(key)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(thiz, extras.get(key));
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    Log.w(TAG, "inject " + key + " into " + c.getName() + ": " + e);
                }
            }
        }
    }

    private static List<File> classRoots() {
        Set<File> roots = new LinkedHashSet<>();
        try {
            roots.add(new File(ARouter.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the class path entries below still count
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            File file = new File(entry);
            roots.add(file);
            if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    Manifest manifest = jar.getManifest();
                    String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                    if (classPath != null) {
                        for (String url : classPath.trim().split("\\s+")) {
                            roots.add(new File(java.net.URI.create(url)));
                        }
                    }
                } catch (Exception ignored) {
                    // not a readable jar
                }
            }
        }
        List<File> dirs = new ArrayList<>();
        for (File root : roots) {
            if (root.isDirectory()) {
                dirs.add(root);
            }
        }
        return dirs;
    }

    private static void scan(File root, File file, ClassLoader loader) {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                scan(root, child, loader);
            } else if (child.getName().endsWith(".class") && mentionsRoute(child)) {
                String rel = root.toURI().relativize(child.toURI()).getPath();
                String name = rel.substring(0, rel.length() - ".class".length()).replace('/', '.');
                try {
                    Class<?> c = Class.forName(name, false, loader);
                    Route route = c.getAnnotation(Route.class);
                    if (route != null) {
                        INSTANCE.routes.put(route.path(), c);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "route class " + name + " not loadable: " + e);
                }
            }
        }
    }

    private static boolean mentionsRoute(File classFile) {
        try {
            byte[] bytes = Files.readAllBytes(classFile.toPath());
            outer:
            for (int i = 0; i + ROUTE_DESCRIPTOR.length <= bytes.length; i++) {
                for (int j = 0; j < ROUTE_DESCRIPTOR.length; j++) {
                    if (bytes[i + j] != ROUTE_DESCRIPTOR[j]) {
                        continue outer;
                    }
                }
                return true;
            }
        } catch (java.io.IOException ignored) {
            // unreadable file: not a route
        }
        return false;
    }
}
