/*
 * Holds one public constant int, gtm_analytics, with a fixed value.
 */
package world.studio.classes.court.online.lab;

public final class XmlIds {
    public static final int gtm_analytics = 2131034112;
}
