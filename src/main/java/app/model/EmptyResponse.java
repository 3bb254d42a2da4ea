package app.model;

/**
 * Class with no fields or methods, so an instance carries no data.
 */
public class EmptyResponse {
}
