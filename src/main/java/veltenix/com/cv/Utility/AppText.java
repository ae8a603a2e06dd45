package veltenix.com.cv.Utility;

public class AppText {

    /**
     * A4 page size in points (1/72 inch): 595 x 842.
     */
    public final static int A4Width = 595;
    public final static int A4Height = 842;

}
