/*
 * A checked exception that carries only a message and a cause; its four constructors forward their
 * arguments to Exception unchanged.
 */
package app.error;

public class FlowException extends Exception {

    public FlowException() {
        super();
    }

    public FlowException(String message) {
        super(message);
    }

    public FlowException(String message, Throwable cause) {
        super(message, cause);
    }

    public FlowException(Throwable cause) {
        super(cause);
    }
}
