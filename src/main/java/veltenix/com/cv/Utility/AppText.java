package veltenix.com.cv.Utility;

import android.text.TextUtils;

public class AppText {

    /**
     * A4 page size in points (1/72 inch): 595 x 842.
     */
    public final static int A4Width = 595;
    public final static int A4Height = 842;

    /**
     * Escapes a stored value for a template's XHTML, so that an ampersand or angle bracket reads as
     * typed. A null value still reads "null", as plain concatenation gave.
     */
    public static String escape(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

}
