/*
 * Carries a single title string as a public field with no accessors; unset it is null.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

public class InfoFlowTitleModelEntity {
    public String title;
}
