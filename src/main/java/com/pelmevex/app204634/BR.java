/*
 * Fixed integer ids that data-binding layouts use to name their variables; nothing here changes at
 * runtime.
 */
package com.pelmevex.app204634;

/**
 * Variable ids of the data-binding layouts, as the callers pass them to setVariable.
 */
public class BR {
  public static final int activityDelegate = 1;

  public static final int itemModel = 4;

  public static final int model = 5;

  public static final int viewModel = 6;
}
