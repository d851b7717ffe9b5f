/*
 * Supplies the serializer for LeatherbackCheckout by returning the single shared
 * serializer instance its companion gives.
 */
package com.daltavik;

import kotlinx.serialization.KSerializer;

/** Utility class to obtain the generated serializer for the checkout payload. */
public final class SerializerProvider {

  /** Returns the KSerializer for converting the checkout payload model. */
  public final KSerializer<LeatherbackCheckout> serializer() {
    return LeatherbackCheckout.Companion.serializer();
  }
}
