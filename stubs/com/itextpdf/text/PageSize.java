/*
 * Stand-in for the PDF library's class of this name: the app's own small replacement, which hands
 * the real work on to OpenPDF (com.lowagie.text). Only what the app calls is here.
 */
package com.itextpdf.text;

/**
 * Page sizes in points.
 */
public class PageSize {

    /** 595 x 842 points. */
    public static final Rectangle A4 = new Rectangle(com.lowagie.text.PageSize.A4);
}
