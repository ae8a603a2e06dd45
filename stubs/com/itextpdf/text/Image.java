/*
 * Stand-in for the PDF library's class of this name: the app's own small replacement, which hands
 * the real work on to OpenPDF (com.lowagie.text). Only what the app calls is here.
 */
package com.itextpdf.text;

import java.io.IOException;

/**
 * An image (JPEG, PNG, ...) to be placed on a page, held as OpenPDF's image.
 */
public class Image {

    final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    /**
     * Reads an image from its encoded bytes.
     */
    public static Image getInstance(byte[] bytes) throws BadElementException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(bytes));
        } catch (com.lowagie.text.BadElementException e) {
            throw new BadElementException(e);
        }
    }

    /**
     * Scales the image to fit inside the rectangle, keeping its aspect ratio.
     */
    public void scaleToFit(Rectangle rectangle) {
        image.scaleToFit(rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * Scales the image to exactly the rectangle's width and height.
     */
    public void scaleAbsolute(Rectangle rectangle) {
        image.scaleAbsolute(rectangle.getWidth(), rectangle.getHeight());
    }
}
