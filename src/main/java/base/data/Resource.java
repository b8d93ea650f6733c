/*
 * Immutable result of a request, built only through success or error. A success carries data and a
 * null message; an error carries a message and null data.
 */
package base.data;

/**
 * The outcome of a request: data on success, a message on error.
 */
public class Resource<T> {
    private final boolean success;
    private final T data;
    private final String message;

    private Resource(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(true, data, null);
    }

    public static <T> Resource<T> error(String msg) {
        return new Resource<>(false, null, msg);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // For example, error("timeout") prints Resource{error, timeout}, and success(5) prints
        // Resource{success, 5}.
        return success ? "Resource{success, " + data + "}" : "Resource{error, " + message + "}";
    }
}
