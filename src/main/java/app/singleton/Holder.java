/*
 * getInstance creates the shared Holder on first use, rechecking null inside a class lock so
 * racing first calls create one.
 */
package app.singleton;

/**
 * 全局单例模式
 */
public class Holder {
    public static Holder instance;
    public  static Holder getInstance(){
        if (instance == null){
            synchronized(Holder.class){
                if (instance == null){
                    instance = new Holder();
                }
            }
        }
        return instance;
    }
}
