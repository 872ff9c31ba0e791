/*
 * Declares an empty final class with no members.
 */
package world.studio.classes.court.online.lab;

public final class Placeholder {
}
