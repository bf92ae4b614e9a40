package app.settings;

/**
 * A request to load an image.
 */
public class ImageRequest {
}
