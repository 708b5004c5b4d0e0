/*
 * Plain mutable fields shared by codec rows: enabled defaults to true, and the others to false or
 * 0.
 */
package valnorel;

/**
 * A codec in the configuration: the engine's codec id, its place in the order, whether the device
 * can use it (enabled) and whether the user picked it (selected). modified marks an edit on the
 * codec screen.
 */
public abstract class CodecEntry extends ConfigEntry {
    public boolean enabled = true;
    public boolean selected;
    public int codecId;
    public int order;
    public boolean modified;
}
