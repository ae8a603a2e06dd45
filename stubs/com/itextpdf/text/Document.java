/*
 * Stand-in for the PDF library's class of this name: the app's own small replacement, which hands
 * the real work on to OpenPDF (com.lowagie.text). Only what the app calls is here.
 */
package com.itextpdf.text;

/**
 * A PDF document of pages of one size; OpenPDF's document, from which open, newPage and close
 * come.
 */
public class Document extends com.lowagie.text.Document {

    public Document(Rectangle pageSize) {
        super(pageSize);
    }

    /**
     * Places the image on the current page, or on a new one when it doesn't fit.
     */
    public boolean add(Image image) throws DocumentException {
        try {
            return super.add(image.image);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
