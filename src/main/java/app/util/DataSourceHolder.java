/*
 * Holds one shared Disposable through the nested SingletonHolder's static instance.
 */
package app.util;

public class DataSourceHolder {
    public io.reactivex.disposables.Disposable dataSource;

    public static class SingletonHolder {
        public static DataSourceHolder instance = new DataSourceHolder();
    }
}
