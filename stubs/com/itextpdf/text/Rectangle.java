/*
 * Stand-in for the PDF library's class of this name: the app's own small replacement, which hands
 * the real work on to OpenPDF (com.lowagie.text). Only what the app calls is here.
 */
package com.itextpdf.text;

/**
 * A page or image area in points; OpenPDF's rectangle, from which getHeight and enableBorderSide
 * come.
 */
public class Rectangle extends com.lowagie.text.Rectangle {

    public Rectangle(com.lowagie.text.Rectangle rectangle) {
        super(rectangle);
    }
}
