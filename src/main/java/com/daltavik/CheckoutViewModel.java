/*
 * Holds checkout screen state as Kotlin flows, each exposed as a read-only StateFlow view. Only
 * loading and the checkout URL state are backed by fields, so only holders of those can push new
 * values.
 */
package com.daltavik;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** ViewModel for managing checkout session state and network status. */
public final class CheckoutViewModel extends ViewModel {
  /**
   * The MutableStateFlow behind this view is not kept in any field, so nothing here can change the
   * NetworkUiState it emits.
   */
  public final StateFlow networkState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new NetworkUiState()));

  /**
   * Starts with an empty URL string and false; uiState below is the read-only view that observers
   * collect.
   */
  public final MutableStateFlow mutableUiState = StateFlowKt.MutableStateFlow(new CheckoutUrlUiState("", false));
  public final StateFlow uiState = FlowKt.asStateFlow(mutableUiState);

  public final MutableStateFlow mutableLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);

  public final StateFlow loading = FlowKt.asStateFlow(mutableLoading);

}
