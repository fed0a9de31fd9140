/*
 * One no-argument callback; SelectableTextHelper answers it by clearing its selection.
 */
package com.cyrofen.base.wedgit.freecopy;

/**
 * A chat bubble whose text is in free-selection mode; told when the list changes so it can drop its
 * selection handles.
 */
public interface FreeCopyCallback {
    void onChanged();
}
