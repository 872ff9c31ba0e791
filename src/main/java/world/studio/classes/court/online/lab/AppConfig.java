/*
 * Holds one compile-time flag, enabled, which is fixed to true.
 */
package world.studio.classes.court.online.lab;

public final class AppConfig {
    public static final boolean enabled = true;
}
