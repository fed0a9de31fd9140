/*
 * Finds every generated ViewBinding class in three packages on the test classpath and calls its
 * static inflate, so each layout is inflated and bound through its own binding class. Failures are
 * collected instead of thrown, and one assertion at the end lists them all with their innermost
 * cause. Fresco and MyApplication.mContext are set before any inflation, and the inflater comes
 * from a created Activity themed with AppTheme.
 */
package com.pelmevex.app204634.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app204634.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

/**
 * Inflates the layout of every binding class through the class itself, so a view whose id or type
 * differs from what the binding expects fails its bind().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each package is scanned only at its own directory level, never its subpackages.
     */
    private static final String[] PACKAGES = {
            "com.pelmevex.app204634.databinding", "com.miterix.base.databinding", "com.jalnenor"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Fresco.initialize(RuntimeEnvironment.getApplication());
        com.pelmevex.app204634.MyApplication.mContext = RuntimeEnvironment.getApplication();
        // views such as the comment lists take their context as the Activity they sit in
        org.robolectric.android.controller.ActivityController<android.app.Activity> controller = org.robolectric.Robolectric.buildActivity(android.app.Activity.class);
        // The theme is set before create() so it is in place when views inflate with this context.
        controller.get().setTheme(R.style.AppTheme);
        Context context = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        // bindingClasses returns a set sorted by name, so failures are listed in a stable order.
        for (Class<?> binding : bindingClasses()) {
            checked++;
            try {
                Object result;
                try {
                    // Most bindings offer inflate(LayoutInflater). Merge layouts offer only
                    // inflate(LayoutInflater, ViewGroup), so they get a FrameLayout as parent.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                    result = inflate.invoke(null, inflater);
                } catch (NoSuchMethodException mergeLayout) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    result = inflate.invoke(null, inflater, new FrameLayout(context));
                }
                if (((ViewBinding) result).getRoot() == null) {
                    failures.add(binding.getSimpleName() + ": no root view");
                }
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside inflate are recorded. The chain is followed to its
                // deepest cause, stopping where a cause refers to itself.
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // The count must exceed 200, so a scan that finds nothing, such as one whose classes sit
        // outside file: URLs, cannot pass with zero failures.
        assertTrue("no binding classes found", checked > 200);
        assertTrue(failures.size() + " of " + checked + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static TreeSet<Class<?>> bindingClasses() throws Exception {
        // Ordering by class name keeps the set free of duplicates when the same directory shows up
        // twice.
        TreeSet<Class<?>> classes = new TreeSet<>((a, b) -> a.getName().compareTo(b.getName()));
        ClassLoader loader = BindingLayoutsTest.class.getClassLoader();
        for (String pkg : PACKAGES) {
            Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                // Only directory URLs are read, so bindings packed in jars are skipped.
                if (!"file".equals(dir.getProtocol())) {
                    continue;
                }
                // The path is URL-decoded so that escaped characters such as spaces map to the
                // real folder. listFiles returns null when the path is not a readable directory.
                File[] files = new File(URLDecoder.decode(dir.getPath(), "UTF-8")).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    String name = file.getName();
                    if (name.endsWith("Binding.class")) {
                        // Dropping 6 characters removes ".class". Passing false loads the class
                        // without running its static initialisers.
                        Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, loader);
                        // Classes whose names end in Binding but do not implement ViewBinding are
                        // left out.
                        if (ViewBinding.class.isAssignableFrom(c)) {
                            classes.add(c);
                        }
                    }
                }
            }
        }
        return classes;
    }
}
