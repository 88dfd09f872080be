/*
 * Holds one constant array of attribute resource ids for the wave progress bar's styled
 * attributes, kept in a fixed order.
 */
package app.styles;

public final class WaveProgressBarStyleables {

    /**
     * Code that reads these attributes by position depends on this order, so adding, removing or
     * reordering ids shifts every later index.
     */
    public static final int[] attributeIds = {2130968637, 2130968650, 2130968683, 2130968687, 2130968688,
                                       2130968762, 2130968945, 2130969037, 2130969046,
                                       2130969240, 2130969377, 2130969419, 2130969590,
                                       2130969591, 2130969592, 2130969593,
                                       2130969691, 2130969693};

}
