package app.model;

/**
 * Class with no fields or methods, so an instance holds no data.
 */
public class PlaceholderBean {
}
