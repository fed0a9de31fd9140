/*
 * Installed as the activity's inflater factory. AppCompat's delegate creates each view first, and
 * framework views are created here as a fallback. When a skin is loaded, every resource-valued
 * attribute that a registered processor claims is passed to that processor. All factories share
 * one static processor list, filled by the static initializer through reflection and by
 * addAttributeProcessor. Returning null from onCreateView leaves creation to the LayoutInflater.
 */
package com.cyrofen.skinlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflater factory of the skinned screens. Views are created as AppCompat creates them; then each
 * attribute a registered processor handles, when it refers to a resource (@type/name), is handed
 * to that processor with the skin's value.
 */
public class SkinFactory implements LayoutInflater.Factory2 {

    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private static final List<BaseAttributeProcessor> processors = new ArrayList<>();

    /** The app's processors (wedgit.skinprocessor), registered before the first skinned screen. */
    private static final String[] APP_PROCESSORS = {
            "PstsIndicatorColorProcessor", "PstsTextColorProcessor", "TabIndicatorColorProcessor",
            "TabSelectedTextColorProcessor", "CommonTabIndicatorColor", "CommonTextSelectColor",
            "CircleIndicatorDrawableProcessor", "CircleIndicatorUnSelectedDrawableProcessor",
            "VariableStateButtonProcessor", "FilterTabViewProcessor"};

    static {
        for (String name : APP_PROCESSORS) {
            try {
                // Each processor is loaded by name and needs a public no-argument constructor; any
                // failure, including a missing class, skips that processor and keeps the rest.
                addAttributeProcessor((BaseAttributeProcessor) Class.forName(
                        "com.pelmevex.app204634.wedgit.skinprocessor." + name).newInstance());
            } catch (Exception | LinkageError e) {
                // a processor that cannot be loaded is skipped
            }
        }
    }

    private final AppCompatActivity activity;

    public SkinFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static void addAttributeProcessor(BaseAttributeProcessor processor) {
        processors.add(processor);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // The delegate builds AppCompat versions of standard widgets and may return null for other
        // names.
        View view = activity.getDelegate().createView(parent, name, context, attrs);
        if (view == null) {
            view = createView(name, context, attrs);
        }
        // Skinning is skipped entirely when no processor is registered or no skin is loaded.
        if (view != null && !processors.isEmpty() && ResourcesHelper.isSkinLoaded(context)) {
            applySkin(view, context, attrs);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // A dotted name is a full class name. A bare name is tried under each framework
            // package in order, and the first one that loads wins.
            if (name.indexOf('.') != -1) {
                return inflater.createView(name, null, attrs);
            }
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (ClassNotFoundException | InflateException e) {
            return null;
        }
        return null;
    }

    private void applySkin(View view, Context context, AttributeSet attrs) {
        ConfigProvider configProvider = ConfigProvider.getInstance(context);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            // In the inflated attribute set a resource reference reads as @ followed by its
            // numeric id; literal values and values starting with ? are skipped.
            if (value == null || !value.startsWith("@")) {
                continue;
            }
            // Every processor with a matching attribute name is called, and one that throws does
            // not stop the rest. A value that is not numeric after @ throws in parseInt and is
            // caught the same way.
            for (BaseAttributeProcessor processor : processors) {
                if (!processor.getAttributeName().equals(attrName)) {
                    continue;
                }
                try {
                    int resId = Integer.parseInt(value.substring(1));
                    String entryName = context.getResources().getResourceEntryName(resId);
                    String typeName = context.getResources().getResourceTypeName(resId);
                    if ("color".equals(typeName)) {
                        // The skin's colour for that entry name, with the app's own colour given
                        // as the default, is passed as eight-digit hex in place of the type name:
                        // 0x80FF0000 becomes #80FF0000.
                        int color = ResourcesHelper.getColorByResEntry(context, entryName, context.getResources().getColor(resId, null));
                        typeName = String.format("#%08X", color);
                    }
                    processor.applySkin(context, view, configProvider, entryName, typeName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
