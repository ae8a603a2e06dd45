/*
 * Stand-in for the PDF library's class of this name: the app's own small replacement, which hands
 * the real work on to OpenPDF (com.lowagie.text). Only what the app calls is here.
 */
package com.itextpdf.tool.xml;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfWriter;
import com.lowagie.text.DocListener;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.html.simpleparser.ChainedProperties;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.ImageProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns an XHTML page into PDF content through OpenPDF's HTML parser.
 */
public class XMLWorkerHelper {

    private static final XMLWorkerHelper INSTANCE = new XMLWorkerHelper();

    public static XMLWorkerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Parses the page and adds what it holds (headings, paragraphs, tables, bold, line breaks) to
     * the open document. The title and style blocks are not content, and an image that can't be
     * loaded is left out.
     */
    public void parseXHtml(PdfWriter writer, Document doc, InputStream in)
            throws IOException, DocumentException {
        PageWorker worker = new PageWorker();
        worker.parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            for (Element element : worker.elements()) {
                doc.add(element);
            }
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /**
     * OpenPDF's parser, collecting the page's elements into a list, minus what a reader of the page
     * would not see. It is its own image provider, so that each image is loaded once.
     */
    private static class PageWorker extends HTMLWorker implements ImageProvider {
        /** How deep the parser is inside title or style tags. */
        private int hidden;
        /** The image of the img tag being parsed. */
        private Image image;

        PageWorker() {
            super(null);
            document = this;
            objectList = new ArrayList<>();
            Map<String, Object> props = new HashMap<>();
            props.put("img_provider", this);
            setInterfaceProps(props);
        }

        ArrayList<Element> elements() {
            return objectList;
        }

        private static boolean isHidden(String tag) {
            return tag.equals("title") || tag.equals("style");
        }

        @Override
        public void startElement(String tag, Map<String, String> attributes) {
            if (isHidden(tag)) {
                hidden++;
            } else if (hidden == 0 && (!tag.equals("img") || (image = load(attributes.get("src"))) != null)) {
                super.startElement(tag, attributes);
            }
        }

        @Override
        public void endElement(String tag) {
            if (isHidden(tag)) {
                hidden--;
            } else if (hidden == 0) {
                super.endElement(tag);
            }
        }

        @Override
        public void text(String text) {
            if (hidden == 0) {
                super.text(text);
            }
        }

        /** Places the image that startElement loaded, rather than loading it again. */
        @Override
        public Image getImage(String src, HashMap attributes, ChainedProperties chain, DocListener doc) {
            return image;
        }

        /** The image at src, or null when there is none or it can't be loaded. */
        private static Image load(String src) {
            if (src == null || src.isEmpty()) {
                return null;
            }
            try {
                return Image.getInstance(src);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
