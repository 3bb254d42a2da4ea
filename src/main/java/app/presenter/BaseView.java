package app.presenter;

/**
 * The screen side of an MVP pair: what a presenter talks back to.
 */
public interface BaseView {
}
