/*
 * Holds one public constant int, main, with a fixed value.
 */
package world.studio.classes.court.online.lab;

public final class MenuIds {
    public static final int main = 2131558400;
}
