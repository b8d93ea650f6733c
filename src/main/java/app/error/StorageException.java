/*
 * An IOException subclass that any IOException handler will catch; its four constructors add no
 * state and pass the message and cause directly to IOException.
 */
package app.error;

import java.io.IOException;

public class StorageException extends IOException {

    public StorageException() {
        super();
    }

    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
