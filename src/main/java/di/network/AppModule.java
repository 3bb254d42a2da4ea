/*
 * Empty class whose instances the network providers only check for null.
 */
package di.network;

public class AppModule {}
