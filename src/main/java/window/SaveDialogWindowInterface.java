/*
 * Declares the title a save dialog window supplies.
 */
package window;

public interface SaveDialogWindowInterface {
    abstract String getDialogTitle();
}
