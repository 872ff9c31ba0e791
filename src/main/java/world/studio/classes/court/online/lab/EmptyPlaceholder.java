/*
 * Declares an empty public class with no fields or methods.
 */
package world.studio.classes.court.online.lab;

public class EmptyPlaceholder {
}
