/*
 * Engine-neutral view of a web permission request, letting callers inspect resources and grant or
 * deny.
 */
package com.pelmevex.app204634.webviewlibrary;

public abstract class AbsPersmissionRequest {
  public abstract String[] getResources();

  public abstract void grant(String[] permissions);

  public abstract void deny();
}
