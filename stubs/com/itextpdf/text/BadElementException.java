/*
 * Stand-in for the PDF library's class of this name: the app's own small replacement, which hands
 * the real work on to OpenPDF (com.lowagie.text). Only what the app calls is here.
 */
package com.itextpdf.text;

/**
 * Thrown when bytes given for an image are not an image that a PDF can hold.
 */
public class BadElementException extends DocumentException {

    public BadElementException(Exception cause) {
        super(cause);
    }
}
