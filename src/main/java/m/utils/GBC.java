/*
 * Builds GridBagConstraints for one grid cell through createGBC, with setFill and setWeight
 * returning the same object so that calls chain, as in GBC.createGBC(0,
 * 1).setFill(GBC.BOTH).setWeight(1, 0). The default insets and padding are static and apply to
 * every GBC made after they are set; changing them leaves objects made earlier as they were.
 */
package m.utils;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints whose setters return the same object, so that the calls chain. Each new GBC
 * starts with the insets and padding last set by setDefaultInsets and setDefaultIpad.
 */
public class GBC extends GridBagConstraints
{
    private static final long serialVersionUID = -3049251866128764512L;

    // - Fields ==============================================================================================================
    private static int defaultInsets = 0;
    private static int defaultIpadX = 0;
    private static int defaultIpadY = 0;

    // - Constructors ========================================================================================================
    private GBC(int gridx, int gridy)
    {
        super();

        this.gridx = gridx;
        this.gridy = gridy;
        // One value sets all four sides, and each GBC gets its own Insets object, so changing one
        // GBC's insets does not touch another.
        insets = new Insets(defaultInsets, defaultInsets, defaultInsets, defaultInsets);
        ipadx = defaultIpadX;
        ipady = defaultIpadY;
    }

    // - Methods =============================================================================================================
    public static GBC createGBC(int gridx, int gridy)
    {
        // The constructor is private, so createGBC is the only way to make a GBC.
        return new GBC(gridx, gridy);
    }

    public static void setDefaultInsets(int value)
    {
        defaultInsets = value;
    }

    public static void setDefaultIpad(int x, int y)
    {
        defaultIpadX = x;
        defaultIpadY = y;
    }

    public GBC setFill(int value)
    {
        fill = value;
        return this;
    }

    public GBC setWeight(double x, double y)
    {
        weightx = x;
        weighty = y;
        return this;
    }
}
