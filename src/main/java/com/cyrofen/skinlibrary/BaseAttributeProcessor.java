/*
 * Contract for skin processors: SkinFactory matches getAttributeName() against each inflated
 * attribute name and calls applySkin for matching resource references.
 */
package com.cyrofen.skinlibrary;

import android.content.Context;
import android.view.View;

/**
 * Applies one skinnable attribute of an inflated view. resEntryName is the referenced resource's
 * name; resTypeName is its type name, or, for a colour, the skin's colour as "#AARRGGBB".
 */
public abstract class BaseAttributeProcessor {

    public abstract void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String resTypeName);

    public abstract String getAttributeName();
}
