/*
 * A checked exception with no state of its own; each of its four constructors passes the message
 * and cause straight to Exception.
 */
package app.error;

public class ConfigException extends Exception {

    public ConfigException() {
        super();
    }

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
