/*
 * Stand-in for the PDF library's class of this name: the app's own small replacement, which hands
 * the real work on to OpenPDF (com.lowagie.text). Only what the app calls is here.
 */
package com.itextpdf.text;

/**
 * Thrown when a PDF document can't be written; carries OpenPDF's own exception as its cause.
 */
public class DocumentException extends Exception {

    public DocumentException(Exception cause) {
        super(cause);
    }
}
