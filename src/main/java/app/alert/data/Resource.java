/*
 * Pairs a ResultState with optional data and a message in an immutable value that has value-based
 * equals and hashCode. The four static helpers delegate to the shared FACTORY. Only error requires
 * a non-null message; the others set message to null.
 */
package app.alert.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a result status together with its data and an optional message.
 */
public final class Resource<T> {
  public final ResultState status;

  public final T data;
  public final String message;

  /**
   * status must be non-null because Kotlin's check throws first on null; data and message may be
   * null.
   */
  public Resource(ResultState status, T data, String message) {
    if (status == null) {
      Intrinsics.checkNotNullParameter(status, "status");
      throw null;
    }
    this.status = status;
    this.data = data;
    this.message = message;
  }

  public String toString() {
    return new StringBuilder("Resource(status=").append(this.status).append(", data=").append(this.data).append(", message=").append(this.message).append(")").toString();
  }

  /**
   * The three field hashes combine as status*961 + data*31 + message, with null counting as 0; for
   * example, hashes 1, 2 and a null message give 961+62+0 = 1023.
   */
  public int hashCode() {
    ResultState resultState = this.status;
    int hash = (resultState != null ? resultState.hashCode() : 0) * 31;
    T data = this.data;
    int hashData = (hash + (data != null ? data.hashCode() : 0)) * 31;

    String message = this.message;
    return hashData + (message != null ? message.hashCode() : 0);
  }

  /**
   * Two Resources are equal when status, data and message all match by null-safe equals, so two
   * null messages count as equal.
   */
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Resource) {
        Resource resourceObj = (Resource<?>) obj;
        // the Object casts select the two-argument equality overload
        if (Intrinsics.areEqual(this.status, resourceObj.status) && Intrinsics.areEqual(this.data,
                resourceObj.data) && Intrinsics.areEqual((Object) this.message, (Object) resourceObj.message)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * The marker constructor ignores its argument, which lets FACTORY pass null.
   */
  public static final class Factory {
    public Factory(DefaultConstructorMarker marker) {
    }

    public Factory() {
    }

    public final <T> Resource<T> success(T data) {
      return new Resource<>(ResultState.SUCCESS, data, null);
    }
    public final <T> Resource<T> unauthorized(T data) {
      return new Resource<>(ResultState.UNAUTHORIZED, data, null);
    }

    public final <T> Resource<T> error(T data, String message) {
      if (message == null) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw null;
      }
      return new Resource<>(ResultState.ERROR, data, message);
    }

    public final <T> Resource<T> loading(T data) {
      return new Resource<>(ResultState.LOADING, data, null);
    }
  }
  public static final Factory FACTORY = new Factory(null);

  public static <T> Resource<T> success(T data) {
    return FACTORY.success(data);
  }

  public static <T> Resource<T> unauthorized(T data) {
    return FACTORY.unauthorized(data);
  }

  public static <T> Resource<T> error(T data, String message) {
    return FACTORY.error(data, message);
  }

  public static <T> Resource<T> loading(T data) {
    return FACTORY.loading(data);
  }

}
