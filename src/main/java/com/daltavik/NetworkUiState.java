/*
 * Immutable value holding a single connectivity flag, true unless given, with value-based equality,
 * hashing and string form.
 */
package com.daltavik;

/** State for tracking network connectivity status. */
public final class NetworkUiState {
  public final boolean networkState;

  public NetworkUiState() {
    networkState = true;
  }

  public NetworkUiState(boolean networkState) {
    this.networkState = networkState;
  }

  @Override
  public final String toString() {
    return new StringBuilder("NetworkUiState(networkState=").append(networkState).append(')').toString();
  }

  @Override
  public final int hashCode() {
    // Hashes only the flag, which agrees with equals comparing only that field.
    return Boolean.hashCode(networkState);
  }

  @Override
  public final boolean equals(Object other) {
    // Equal only to another NetworkUiState holding the same flag value.
    if (this == other) {
      return true;
    }
    if (!(other instanceof NetworkUiState)) {
      return false;
    }
    NetworkUiState state = (NetworkUiState) other;
    if (networkState != state.networkState) {
      return false;
    }
    return true;
  }
}
