// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt (JitPack-only, not served
// here): an activity that implements it is adapted to its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
