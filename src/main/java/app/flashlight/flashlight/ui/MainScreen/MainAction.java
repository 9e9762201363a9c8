/*
 * Click callbacks for the main screen's five buttons, bound to the layout by MainActivity.
 */
package app.flashlight.flashlight.ui.MainScreen;

public interface MainAction {
    void onBrushClicked();
    void onFlashClicked();
    void onDisplayClicked();
    void onPoliceClicked();
    void onClappingClicked();
}
