/*
 * Callback a theme thumbnail calls when it is tapped, passing the theme it shows.
 */
package app.flashlight.flashlight.ui.ThemePreviewScreen;

import app.flashlight.flashlight.ui.ThemePreviewScreen.model.BgTheme;

public interface ThemePreviewAction {

    void onThemeClicked(BgTheme bgTheme);
}
