// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt (JitPack-only, not served
// here): an activity that implements it keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
