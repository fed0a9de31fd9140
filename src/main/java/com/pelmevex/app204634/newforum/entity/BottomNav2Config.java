/*
 * Holds on/off flags for three heading levels, bold, italic, both list kinds and quote, plus a
 * focus flag. resetDate clears every format flag but sets hasFocus to true rather than false.
 */
package com.pelmevex.app204634.newforum.entity;

public class BottomNav2Config {

    public boolean isH1;
    public boolean isH2;
    public boolean isH3;
    public boolean isBold ;
    public boolean isItlia ;
    public boolean isOrderedlist ;
    public boolean isUnorderedlist ;
    public boolean isQuote ;


    public boolean hasFocus;
    public void resetDate(){
        isBold = false;
        isItlia = false;
        isOrderedlist = false;
        isUnorderedlist = false;
        isQuote = false;

        isH1 = false;
        isH2 = false;
        isH3 = false;
        hasFocus = true;
    }
}
