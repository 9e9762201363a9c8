// Small replacement for the maker's library eu.valics.library, which no registry serves: only the
// members this app calls.
package eu.valics.library.Utils.FlashManagement;

public interface FlashManager {
    void turnOn();

    void turnOff();
}
