package dialog;

/**
 * Placeholder type for a screen's dialog field; no member of it is used.
 */
public class DialogHolder {
}
