// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls.
package eu.valics.library.Utils.FlashManagement;

/**
 * API 21 and 22: the torch is switched through android.hardware.Camera, as on older levels.
 */
public class FlashManagerLollipop extends FlashManagerLegacy {
}
