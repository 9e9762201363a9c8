package app.flashlight.flashlight.utils.NoiceRecognizer;

/**
 * Told by NoiceRecognizerManager when the microphone hears a clap.
 */
public interface ClapListener {
    void clapped();
}
