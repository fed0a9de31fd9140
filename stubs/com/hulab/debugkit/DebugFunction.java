// Stand-in for debugkit's com.hulab.debugkit.DebugFunction (JitPack-only, not served here): a named
// action of the debug tool; call() runs it and returns what to show.
package com.hulab.debugkit;

import java.util.concurrent.Callable;

public abstract class DebugFunction implements Callable<String> {
    String name;

    public DebugFunction() {
    }

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
