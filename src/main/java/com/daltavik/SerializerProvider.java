/*
 * Supplies the serializer for CheckoutPayload by returning the single shared
 * CheckoutPayloadSerializer instance.
 */
package com.daltavik;

import kotlinx.serialization.KSerializer;

/** Utility class to obtain the generated serializer for the checkout payload. */
public final class SerializerProvider {

  /** Returns the KSerializer for converting the checkout payload model. */
  public final KSerializer<CheckoutPayload> serializer() {
    return CheckoutPayloadSerializer.INSTANCE;
  }
}
