/*
 * Callbacks for a theme detail screen's cancel and save buttons, each passed the theme being
 * shown.
 */
package app.flashlight.flashlight.ui.ThemeDetailScreen;

import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

public interface ThemeDetailAction {

    void onCancelClicked(BgTheme bgTheme);

    void onSaveClicked(BgTheme bgTheme);
}
