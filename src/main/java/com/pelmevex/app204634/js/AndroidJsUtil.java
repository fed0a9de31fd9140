/*
 * Supplies JavaScript source strings that the caller evaluates in a page. The bridge script builds
 * a global QF object that forwards calls to the native interface object. The other scripts adjust
 * video elements, load a debug panel, or set a single flag.
 */
package com.pelmevex.app204634.js;

import android.content.Context;

/**
 * Scripts injected into the site's H5 pages: the QF bridge over the "QFH5"/"QFNew" interface
 * objects (pages wait for QFH5ready), inline video playing, the vConsole panel of debug builds and
 * the flag for old system kernels.
 */
public class AndroidJsUtil {

    /**
     * Returns nothing if QF is already a function, so a second injection keeps the first QF.
     * Otherwise QF becomes an empty function. When a bridge exists, each of the bridge's property
     * names is copied onto QF as a wrapper that calls bridge[n] with bridge as this. With no
     * bridge, QF stays empty.
     */
    public static String getAndroidJs(Context context) {
        return "(function(){"
                + "if(typeof QF=='function'){return;}"
                + "var bridge=window.QFH5||window.QFNew;"
                + "window.QF=function(){};"
                + "if(!bridge){return;}"
                + "for(var name in bridge){"
                + "(function(n){QF[n]=function(){return bridge[n].apply(bridge,arguments);};})(name);"
                + "}"
                + "})();";
    }

    /**
     * Marks only the video elements present when the script runs. Videos added to the page later
     * are left unchanged.
     */
    public static String getAndroidVideoJs(Context context) {
        return "(function(){"
                + "var videos=document.getElementsByTagName('video');"
                + "for(var i=0;i<videos.length;i++){"
                + "videos[i].setAttribute('playsinline','true');"
                + "videos[i].setAttribute('webkit-playsinline','true');"
                + "}"
                + "})();";
    }

    /**
     * Loads the panel script once, skipping if VConsole already exists, and creates the panel when
     * it loads. It needs document.body to exist.
     */
    public static String getVConsoleJs() {
        return "(function(){"
                + "if(window.VConsole){return;}"
                + "var script=document.createElement('script');"
                + "script.src='https://unpkg.com/vconsole/dist/vconsole.min.js';"
                + "script.onload=function(){new VConsole();};"
                + "document.body.appendChild(script);"
                + "})();";
    }

    /**
     * Sets only the global flag.
     */
    public static String confirmBadKernel() {
        return "window.QF_BAD_KERNEL=true;";
    }
}
