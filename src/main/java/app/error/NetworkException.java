/*
 * An IOException subclass, so any handler that catches IOException also catches it; its four
 * constructors forward the message and cause to IOException unchanged.
 */
package app.error;

import java.io.IOException;

public class NetworkException extends IOException {

    public NetworkException() {
        super();
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
